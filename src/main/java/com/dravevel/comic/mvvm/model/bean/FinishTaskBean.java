package com.dravevel.comic.mvvm.model.bean;

/**
 * Result of task/finishTask: the finished task id.
 */
public final class FinishTaskBean {
    /**
     * Stays null unless the parsed answer has taskId.
     */
    private String taskId;

    public String getTaskId() {
        return taskId;
    }
}
