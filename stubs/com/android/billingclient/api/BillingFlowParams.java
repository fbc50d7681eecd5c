// Stand-in for the Play Billing Library (com.android.billingclient:billing 6.x, not served on Maven
// Central; no store can be had).
package com.android.billingclient.api;

import java.util.List;

public final class BillingFlowParams {
    private List<ProductDetailsParams> productDetailsParamsList;
    private String obfuscatedAccountId;

    public List<ProductDetailsParams> getProductDetailsParamsList() {
        return productDetailsParamsList;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> productDetailsParamsList;
        private String obfuscatedAccountId;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
            this.productDetailsParamsList = productDetailsParamsList;
            return this;
        }

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        /**
         * No check is made here, while the Play library's build throws when no product details are
         * given.
         */
        public BillingFlowParams build() {
            BillingFlowParams params = new BillingFlowParams();
            params.productDetailsParamsList = productDetailsParamsList;
            params.obfuscatedAccountId = obfuscatedAccountId;
            return params;
        }
    }

    public static final class ProductDetailsParams {
        private ProductDetails productDetails;
        private String offerToken;

        public ProductDetails getProductDetails() {
            return productDetails;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            /**
             * No check is made here, while the Play library's build requires the product details,
             * plus an offer token for a subscription.
             */
            public ProductDetailsParams build() {
                ProductDetailsParams params = new ProductDetailsParams();
                params.productDetails = productDetails;
                params.offerToken = offerToken;
                return params;
            }
        }
    }
}
