// Stand-in for com.zaaach.transformerslayout.TransformersOptions (TransformersLayout): columns, rows
// per page, and whether the grid pages or scrolls freely.
package com.zaaach.transformerslayout;

public class TransformersOptions {
    public final int spanCount;
    public final int lines;
    public final boolean pagingMode;

    private TransformersOptions(Builder builder) {
        spanCount = builder.spanCount;
        lines = builder.lines;
        pagingMode = builder.pagingMode;
    }

    public static class Builder {
        private int spanCount = 5;
        private int lines = 2;
        private boolean pagingMode = true;

        public Builder spanCount(int spanCount) {
            this.spanCount = Math.max(1, spanCount);
            return this;
        }

        public Builder lines(int lines) {
            this.lines = Math.max(1, lines);
            return this;
        }

        public Builder pagingMode(boolean pagingMode) {
            this.pagingMode = pagingMode;
            return this;
        }

        public TransformersOptions build() {
            return new TransformersOptions(this);
        }
    }
}
