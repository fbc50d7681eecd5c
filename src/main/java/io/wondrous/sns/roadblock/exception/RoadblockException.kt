package io.wondrous.sns.roadblock.exception

import io.wondrous.sns.roadblock.SimpleRoadBlockParams

/**
 * An error that stands for a roadblock the user must pass; [params] say which one.
 */
class RoadblockException(
    val params: SimpleRoadBlockParams
) : RuntimeException("Roadblock: ${params.name}")
