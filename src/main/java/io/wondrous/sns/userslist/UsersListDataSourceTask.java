/*
 * An action callback bound to one data source that, when run, cancels one of two of that source's
 * loads, chosen by taskType.
 */
package io.wondrous.sns.userslist;

import actions.ActionCallback;

public final class UsersListDataSourceTask implements ActionCallback {
    public final AbsUsersListDataSource dataSource;
    public final int taskType;

    public UsersListDataSourceTask(AbsUsersListDataSource dataSource, int taskType) {
        this.taskType = taskType;
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        // Only 0 cancels after-load; every other value, negative ones included, cancels the
        // initial load.
        switch (taskType) {
            case 0: AbsUsersListDataSource.cancelAfterLoad(dataSource); break;
            default: AbsUsersListDataSource.cancelInitialLoad(dataSource); break;
        }
    }
}
