package com.dravevel.comic.mvvm.model.bean;

/**
 * Status of the last order; orderStatus 1 means paid.
 */
public final class PayResult {
    /**
     * An absent status reads as 0, which is not the paid value 1.
     */
    private int orderStatus;

    public int getOrderStatus() {
        return orderStatus;
    }
}
