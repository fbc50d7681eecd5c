package sns.anim

import sns.anim.lottie.LottieAnimationMarkerCallback

/**
 * The marker callbacks the player views take; only Lottie views report markers.
 */
interface AnimationMarkerCallback : LottieAnimationMarkerCallback
