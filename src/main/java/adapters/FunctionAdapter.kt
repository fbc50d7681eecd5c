package adapters

import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter

/**
 * The merged adapter of the level progress screens: its rows are the rows of each added adapter in turn.
 */
typealias FunctionAdapter = RecyclerMergeAdapter
