package com.obbevio.util.pagination;

/**
 * Decides from list positions when to ask for the next page. On each change of the first visible
 * item, it measures how many items remain in the scroll direction and calls helper.paginate when
 * that fits within threshold times the visible count. Only the one-argument constructor registers
 * for reset callbacks. There, onReset sets lastFirstVisible to -1, so the next report is always
 * evaluated.
 */
public class PaginationScroll implements PaginationHelper.PaginationHelperLifecycle {

        public enum Direction {
            DOWN,
            UP
        }

        public final PaginationHelper helper;
        public Direction direction;
        public final int threshold;
        public int lastFirstVisible;

        public PaginationScroll(PaginationHelper helper) {
            this.helper = helper;
            this.direction = Direction.DOWN;
            this.threshold = 2;
            helper.lifecycleCallbacks.add(this);
        }

        public PaginationScroll(PaginationHelper helper, Direction direction) {
            this.helper = helper;
            this.direction = direction;
            this.threshold = 2;
        }

        public PaginationScroll(PaginationHelper helper, Direction direction, int threshold) {
            this.helper = helper;
            this.direction = direction;
            this.threshold = threshold;
        }

        public void onPositionChanged(int firstVisible, int visibleCount, int totalCount) {
            // Repeated reports of the same first item and empty views are ignored;
            // lastFirstVisible starts at 0, so a first item of 0 is skipped until it changes or a
            // reset occurs.
            if (lastFirstVisible != firstVisible && visibleCount != 0) {
                lastFirstVisible = firstVisible;
                // Example going DOWN: with total 50, first 30 and visible 5, the distance is 15,
                // which exceeds 5 * 2 = 10; at first 36 it is 9 and paginate runs. Going UP, the
                // distance is the first index itself.
                int distanceFromEnd = direction == Direction.DOWN ?
                        totalCount - (firstVisible + visibleCount) : firstVisible;
                if (isNearEnd(distanceFromEnd, visibleCount)) {
                    // paginate refuses while a request is pending or the end was reached, so
                    // repeated triggers don't start overlapping requests.
                    helper.paginate();
                }
            }
        }

        // near the end when the remaining items fit within threshold times the visible count
        public boolean isNearEnd(int distanceFromEnd, int visibleCount) {
            return distanceFromEnd <= visibleCount * threshold;
        }

        @Override
        public void onReset() {
            lastFirstVisible = -1;
        }
    }
