package com.dravevel.comic.mvvm.model.bean;

import java.util.List;

/**
 * The task list of the welfare page: daily tasks and new-user tasks.
 */
public final class Task {
    /**
     * Either list is null, not empty, when its key is absent.
     */
    private List<Item> normal;
    private List<Item> novice;

    public List<Item> getNormal() {
        return normal;
    }

    public List<Item> getNovice() {
        return novice;
    }

    /**
     * One task; complete_status 0 = open, 1 = reward can be claimed, other = done.
     */
    public static final class Item {
        private String task_id;
        /**
         * 0 open, 1 claimable, else done. An absent key reads as open.
         */
        private int complete_status;
        /**
         * Progress against max_num, e.g. 2 of 3.
         */
        private int complete_num;
        private int max_num;
        private String title;
        private String desc;
        private String highlight;
        private String icon;
        private String msg;
        /**
         * The reward is kept as text.
         */
        private String gold;

        public String getGold() {
            return gold;
        }

        public String getTask_id() {
            return task_id;
        }

        public int getComplete_status() {
            return complete_status;
        }

        public int getComplete_num() {
            return complete_num;
        }

        public int getMax_num() {
            return max_num;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getHighlight() {
            return highlight;
        }

        public String getIcon() {
            return icon;
        }

        public String getMsg() {
            return msg;
        }
    }
}
