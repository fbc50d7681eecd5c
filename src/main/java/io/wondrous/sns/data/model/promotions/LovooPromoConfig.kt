/*
 * Empty marker interface shared by the Lovoo banner and tab promotion configs.
 */
package io.wondrous.sns.data.model.promotions

interface LovooPromoConfig {
}
