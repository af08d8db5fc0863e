/*
 * Holds the bounds that size, depth and tracking checks read, together with a field filter and an
 * optional fields provider. Every meets method, and the max-width page check, uses the single
 * comparison value >= bound, so a max bound is tested the same way as a min bound. Builder creates
 * one Task up front. Its setters write straight into that Task's Settings, and build fills in the
 * filter, provider, classNames and searchDepth and returns the same instance. Settings carries
 * value equality over all these bounds.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

/**
 * Holds a field filter, an optional fields provider and a Settings of bounds. Instances come only
 * from Builder, since the constructor is private.
 */
public final class Task {

    private FieldFilter filter;
    private Settings settings = new Settings();
    private FieldsProvider fieldsProvider;

    private Task() {
    }

    public final FieldFilter getFilter() {
        return filter;
    }

    public final FieldsProvider getFieldsProvider() {
        return fieldsProvider;
    }

    /**
     * Returns the list reference stored at build time, so changes made through it also change the
     * Settings hash.
     */
    public final List<String> getClassNames() {
        return settings.classNames;
    }

    public final int getSearchDepth() {
        return settings.searchDepth;
    }

    public final boolean meetsMinWidth(int width) {
        return isAtLeast(width, settings.minWidth);
    }

    /**
     * Yields pageCount when width reaches maxWidth, else 0. With maxWidth 100 and pageCount 3,
     * width 120 gives 3 and width 80 gives 0; with both left at -1, any width from -1 up returns
     * -1.
     */
    public final int getPageCountWithinMaxWidth(int width) {
        return isAtLeast(width, settings.maxWidth) ? settings.pageCount : 0;
    }

    public final boolean meetsMinHeight(int height) {
        return isAtLeast(height, settings.minHeight);
    }

    /**
     * Passes when height is at or above maxHeight; with the default Integer.MAX_VALUE, only
     * Integer.MAX_VALUE itself passes.
     */
    public final boolean meetsMaxHeight(int height) {
        return isAtLeast(height, settings.maxHeight);
    }

    /**
     * Both depth bounds default to Integer.MAX_VALUE, so until a setter lowers them this and
     * meetsMaxDepth pass only for Integer.MAX_VALUE.
     */
    public final boolean meetsMinDepth(int depth) {
        return isAtLeast(depth, settings.minDepth);
    }

    public final boolean meetsMaxDepth(int depth) {
        return isAtLeast(depth, settings.maxDepth);
    }

    public final boolean isTrackingEnabled() {
        return settings.trackingEnabled;
    }

    private static boolean isAtLeast(int value, int atLeast) {
        return value >= atLeast;
    }

    /**
     * Writes into the Settings of a Task that may already be built and returns that Settings;
     * targetClass counts in equals and hashCode, so changing it changes the hash.
     */
    public final Settings setTargetClass(Class targetClass) {
        settings.targetClass = targetClass;
        return settings;
    }

    /**
     * equals and hashCode compare the classes of the filter and fields provider, not the instances, plus
     * classNames, extra and every bound. A new field must be added to both methods.
     */
    static final class Settings {

        /**
         * A bound of -1 lets any value from -1 upward pass the >= check; minWidth, maxWidth,
         * pageCount and minHeight start this way.
         */
        private int minWidth = -1;

        private int maxWidth = -1;

        private int pageCount = -1;

        private int minHeight = -1;

        /**
         * Integer.MAX_VALUE makes the >= check pass only for Integer.MAX_VALUE itself.
         */
        private int maxDepth = Integer.MAX_VALUE;

        private int maxHeight = Integer.MAX_VALUE;

        private int minDepth = Integer.MAX_VALUE;

        private boolean trackingEnabled = true;

        private Class targetClass;

        /**
         * Only build sets filterClass and providerClass, from the runtime classes of the filter
         * and provider, so two different instances of one class compare equal here.
         */
        private Class filterClass;

        private Class providerClass;

        private Object extra;

        private List<String> classNames;

        private int searchDepth;

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            Settings that = (Settings) o;

            // Primitive fields are compared first; each nullable object field counts as equal when
            // both sides are null.
            if (searchDepth != that.searchDepth)
                return false;
            if (minWidth != that.minWidth)
                return false;
            if (maxWidth != that.maxWidth)
                return false;
            if (pageCount != that.pageCount)
                return false;
            if (minHeight != that.minHeight)
                return false;
            if (maxDepth != that.maxDepth)
                return false;
            if (maxHeight != that.maxHeight)
                return false;
            if (minDepth != that.minDepth)
                return false;
            if (trackingEnabled != that.trackingEnabled)
                return false;
            if (targetClass != null ? !targetClass.equals(that.targetClass) : that.targetClass != null)
                return false;
            if (filterClass != null ? !filterClass.equals(that.filterClass) : that.filterClass != null)
                return false;
            if (providerClass != null ? !providerClass.equals(that.providerClass) : that.providerClass != null)
                return false;
            if (classNames != null ? !classNames.equals(that.classNames) : that.classNames != null)
                return false;
            return extra != null ? extra.equals(that.extra) : that.extra == null;

        }

        @Override
        public int hashCode() {
            int result;
            // Each step multiplies by 31 and adds the next field, over the same fields equals
            // checks, so equal Settings get equal hashes; int overflow just wraps around.
            result = targetClass != null ? targetClass.hashCode() : 0;
            result = 31 * result + (filterClass != null ? filterClass.hashCode() : 0);
            result = 31 * result + (providerClass != null ? providerClass.hashCode() : 0);
            // The hash follows the list contents, so classNames must not change while a Settings sits in
            // a hashed collection.
            result = 31 * result + (classNames != null ? classNames.hashCode() : 0);
            result = 31 * result + searchDepth;
            result = 31 * result + minWidth;
            result = 31 * result + maxWidth;
            result = 31 * result + pageCount;
            result = 31 * result + minHeight;
            result = 31 * result + maxDepth;
            result = 31 * result + maxHeight;
            result = 31 * result + minDepth;
            result = 31 * result + (trackingEnabled ? 1 : 0);
            result = 31 * result + (extra != null ? extra.hashCode() : 0);
            return result;
        }
    }

    public static final class Builder {

        /**
         * Created once per Builder, so every build call returns this same Task, and a setter
         * called after build changes a Task already handed out.
         */
        private Task config = new Task();

        public final Builder setMinWidth(int flag) {
            config.settings.minWidth = flag;
            return this;
        }

        public final Builder setMaxWidth(int maxWidth) {
            config.settings.maxWidth = maxWidth;
            return this;
        }

        // true lets every value pass the check, false lets none pass
        public final Builder setMaxWidthFlag(boolean validateMax) {
            config.settings.maxWidth = validateMax ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setPageCount(int amount) {
            config.settings.pageCount = amount;
            return this;
        }

        public final Builder setMinHeight(int flag) {
            config.settings.minHeight = flag;
            return this;
        }

        /**
         * The flag setters share one mapping: true writes -1 and false writes Integer.MAX_VALUE.
         */
        public final Builder setMinHeightFlag(boolean flag) {
            config.settings.minHeight = flag ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setMaxHeight(int flag) {
            config.settings.maxHeight = flag;
            return this;
        }

        public final Builder setMaxHeightFlag(boolean flag) {
            config.settings.maxHeight = flag ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setMaxDepth(int flag) {
            config.settings.maxDepth = flag;
            return this;
        }

        public final Builder setMinDepth(int minDepth) {
            config.settings.minDepth = minDepth;
            return this;
        }

        public final Builder setMinDepthFlag(boolean flag) {
            config.settings.minDepth = flag ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setMaxDepthFlag(boolean flag) {
            config.settings.maxDepth = flag ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setTrackingEnabled(boolean flag) {
            config.settings.trackingEnabled = flag;
            return this;
        }

        public final Builder setExtra(Object flag) {
            config.settings.extra = flag;
            return this;
        }

        public final Task build(FieldFilter filter, List<String> classNames, int searchDepth) {
            // A null fields provider leaves providerClass null.
            return build(filter, null, classNames, searchDepth);
        }

        public final Task build(FieldFilter filter, FieldsProvider fieldsProvider, List<String> classNames, int searchDepth) {
            config.filter = filter;
            config.fieldsProvider = fieldsProvider;
            config.settings.classNames = classNames;
            config.settings.searchDepth = searchDepth;
            // filter must not be null. getClass() would throw NullPointerException after the fields
            // provider, classNames and searchDepth have already been written.
            config.settings.filterClass = filter.getClass();
            // With a null provider, providerClass stays null, and equals then matches only
            // Settings whose providerClass is also null.
            config.settings.providerClass = fieldsProvider != null ? fieldsProvider.getClass() : null;
            return config;
        }
    }
}
