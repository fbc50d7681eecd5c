package com.faceunity.entity

/**
 * Defaults give a 0.0 to 1.0 range, with default and stand both 0.0.
 */
data class ModelAttributeData(
    val default: Double = 0.0,//默认参数
    val stand: Double = 0.0,//标准参数
    val minRange: Double = 0.0,//参数最小范围
    val maxRange: Double = 1.0//参数最大范围
)
