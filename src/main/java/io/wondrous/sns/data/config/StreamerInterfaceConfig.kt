package io.wondrous.sns.data.config


interface StreamerInterfaceConfig {

    val streamerButtonsSortOrder: List<String>

    val streamerOverflowSortOrder: List<String>

    val streamerSettingsSortOrder: List<String>
}
