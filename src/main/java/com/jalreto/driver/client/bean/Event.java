/*
 * Two small immutable event types: LongEvent wraps a long group id, and StringEvent wraps a string
 * target id. Each value is set once in the constructor and only read back through its getter.
 */
package com.jalreto.driver.client.bean;

public class Event {
    public static class LongEvent {

        private long mGroupID;

        public LongEvent(long groupID) {
            mGroupID = groupID;
        }

        public long getGroupID() {
            return mGroupID;
        }
    }

    public static class StringEvent {
        private String mTargetID;

        public StringEvent(String targetID) {
            mTargetID = targetID;
        }

        public String getTargetID() {
            return mTargetID;
        }
    }
}
