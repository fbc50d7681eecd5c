package io.wondrous.sns.data.model.userslist

import java.util.Date

/**
 * A row of a users list: who, and since when. [isSelected] is the list's own selection state.
 */
abstract class AbsUserListItem {
    abstract val id: String
    abstract val image: String?
    abstract val name: String
    abstract val date: Date

    var isSelected = false
}
