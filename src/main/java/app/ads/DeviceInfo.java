/*
 * Immutable device description whose fields, all nullable, take part in value equality, a lazily
 * cached hash and a compact text form. The unknown fields passed to the base class also count in
 * equality and hashing. toString lists only the non-null fields, under labels that sometimes
 * differ from the field names.
 */
package app.ads;

import network.AdUtils;

public final class DeviceInfo extends BaseInfo {
   /**
    * Single static InfoFactory, created when the class loads.
    */
   public static final InfoFactory FACTORY = new InfoFactory();
   public final String mac;
   public final String deviceId;
   public final String deviceMaker;
   public final String deviceModel;
   public final String osName;
   public final String osVersion;
   /**
    * The display values are boxed Integers, so an absent value is null rather than 0.
    */
   public final Integer displayDensity;
   public final Integer displayWidth;
   public final Integer displayHeight;
   public final String locale;
   public final String timezone;
   public final String packageId;
   public final String packageSignature;
   public final String sdkVersion;
   public final String simCountry;
   public final String networkCountry;
   public final String imei;
   public final String androidId;

   /**
    * Arguments are stored as given with no checks, so null is accepted for every field;
    * unknownFields goes to the base class.
    */
   public DeviceInfo(String mac, String deviceId, String deviceMaker, String deviceModel, String osName, String osVersion, Integer displayDensity, Integer displayWidth, Integer displayHeight, String locale, String timezone, String packageId, String packageSignature, String sdkVersion, String simCountry, String networkCountry, String imei, String androidId, ByteString2 unknownFields) {
      super(unknownFields);
      this.mac = mac;
      this.deviceId = deviceId;
      this.deviceMaker = deviceMaker;
      this.deviceModel = deviceModel;
      this.osName = osName;
      this.osVersion = osVersion;
      this.displayDensity = displayDensity;
      this.displayWidth = displayWidth;
      this.displayHeight = displayHeight;
      this.locale = locale;
      this.timezone = timezone;
      this.packageId = packageId;
      this.packageSignature = packageSignature;
      this.sdkVersion = sdkVersion;
      this.simCountry = simCountry;
      this.networkCountry = networkCountry;
      this.imei = imei;
      this.androidId = androidId;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity returns true at once. Otherwise a non-DeviceInfo, including null, is unequal,
      // since instanceof is false for null.
      if (other == this) {
         return true;
      } else if (!(other instanceof DeviceInfo)) {
         return false;
      } else {
         DeviceInfo info = (DeviceInfo)other;
         // Every field is compared null-safely and unknownFields must match too, so two records
         // that differ only in unknown fields are unequal.
         return this.unknownFields().equals(info.unknownFields()) && AdUtils.equalsNullSafe(this.mac, info.mac) && AdUtils.equalsNullSafe(this.deviceId, info.deviceId) && AdUtils.equalsNullSafe(this.deviceMaker, info.deviceMaker) && AdUtils.equalsNullSafe(this.deviceModel, info.deviceModel) && AdUtils.equalsNullSafe(this.osName, info.osName) && AdUtils.equalsNullSafe(this.osVersion, info.osVersion) && AdUtils.equalsNullSafe(this.displayDensity, info.displayDensity) && AdUtils.equalsNullSafe(this.displayWidth, info.displayWidth) && AdUtils.equalsNullSafe(this.displayHeight, info.displayHeight) && AdUtils.equalsNullSafe(this.locale, info.locale) && AdUtils.equalsNullSafe(this.timezone, info.timezone) && AdUtils.equalsNullSafe(this.packageId, info.packageId) && AdUtils.equalsNullSafe(this.packageSignature, info.packageSignature) && AdUtils.equalsNullSafe(this.sdkVersion, info.sdkVersion) && AdUtils.equalsNullSafe(this.simCountry, info.simCountry) && AdUtils.equalsNullSafe(this.networkCountry, info.networkCountry) && AdUtils.equalsNullSafe(this.imei, info.imei) && AdUtils.equalsNullSafe(this.androidId, info.androidId);
      }
   }

   @Override
   public final int hashCode() {
      // A cachedHashCode of 0 means not yet computed. A record whose hash really is 0 recomputes
      // on every call, with the same result.
      int result = this.cachedHashCode;
      if (result == 0) {
         // Each step adds one field's hash, or 0 for null, and multiplies by 37; the last field is
         // added without multiplying. With only androidId set and unknown fields hashing to 0,
         // every step stays 0 until androidId's hash is added, so the result equals that hash.
         result = this.unknownFields().hashCode() * 37;
         result = (result + (this.mac != null ? this.mac.hashCode() : 0)) * 37;
         result = (result + (this.deviceId != null ? this.deviceId.hashCode() : 0)) * 37;
         result = (result + (this.deviceMaker != null ? this.deviceMaker.hashCode() : 0)) * 37;
         result = (result + (this.deviceModel != null ? this.deviceModel.hashCode() : 0)) * 37;
         result = (result + (this.osName != null ? this.osName.hashCode() : 0)) * 37;
         result = (result + (this.osVersion != null ? this.osVersion.hashCode() : 0)) * 37;
         result = (result + (this.displayDensity != null ? this.displayDensity.hashCode() : 0)) * 37;
         result = (result + (this.displayWidth != null ? this.displayWidth.hashCode() : 0)) * 37;
         result = (result + (this.displayHeight != null ? this.displayHeight.hashCode() : 0)) * 37;
         result = (result + (this.locale != null ? this.locale.hashCode() : 0)) * 37;
         result = (result + (this.timezone != null ? this.timezone.hashCode() : 0)) * 37;
         result = (result + (this.packageId != null ? this.packageId.hashCode() : 0)) * 37;
         result = (result + (this.packageSignature != null ? this.packageSignature.hashCode() : 0)) * 37;
         result = (result + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0)) * 37;
         result = (result + (this.simCountry != null ? this.simCountry.hashCode() : 0)) * 37;
         result = (result + (this.networkCountry != null ? this.networkCountry.hashCode() : 0)) * 37;
         result = (result + (this.imei != null ? this.imei.hashCode() : 0)) * 37;
         result = result + (this.androidId != null ? this.androidId.hashCode() : 0);
         // The cache stays valid because all of this class's own fields are final. Threads racing
         // here can only store the same number.
         this.cachedHashCode = result;
      }

      return result;
   }

   @Override
   public final String toString() {
      // Each present field appends ", label=value", so the text starts with a leading separator
      // that is cut off at the end.
      StringBuilder builder = new StringBuilder();
      if (this.mac != null) {
         builder.append(", mac=");
         builder.append(this.mac);
      }

      if (this.deviceId != null) {
         builder.append(", deviceId=");
         builder.append(this.deviceId);
      }

      if (this.deviceMaker != null) {
         builder.append(", deviceMaker=");
         builder.append(this.deviceMaker);
      }

      if (this.deviceModel != null) {
         builder.append(", deviceModel=");
         builder.append(this.deviceModel);
      }

      if (this.osName != null) {
         builder.append(", osName=");
         builder.append(this.osName);
      }

      if (this.osVersion != null) {
         // Labels from here on are shortened from the field names: osVer, displayD, displayW,
         // displayH, pkgId, pkgSign, sdk, countrySim and countryNet.
         builder.append(", osVer=");
         builder.append(this.osVersion);
      }

      if (this.displayDensity != null) {
         builder.append(", displayD=");
         builder.append(this.displayDensity);
      }

      if (this.displayWidth != null) {
         builder.append(", displayW=");
         builder.append(this.displayWidth);
      }

      if (this.displayHeight != null) {
         builder.append(", displayH=");
         builder.append(this.displayHeight);
      }

      if (this.locale != null) {
         builder.append(", locale=");
         builder.append(this.locale);
      }

      if (this.timezone != null) {
         builder.append(", timezone=");
         builder.append(this.timezone);
      }

      if (this.packageId != null) {
         builder.append(", pkgId=");
         builder.append(this.packageId);
      }

      if (this.packageSignature != null) {
         builder.append(", pkgSign=");
         builder.append(this.packageSignature);
      }

      if (this.sdkVersion != null) {
         builder.append(", sdk=");
         builder.append(this.sdkVersion);
      }

      if (this.simCountry != null) {
         builder.append(", countrySim=");
         builder.append(this.simCountry);
      }

      if (this.networkCountry != null) {
         builder.append(", countryNet=");
         builder.append(this.networkCountry);
      }

      if (this.imei != null) {
         builder.append(", imei=");
         builder.append(this.imei);
      }

      if (this.androidId != null) {
         builder.append(", androidId=");
         builder.append(this.androidId);
      }

      // Replacing the first two characters turns the leading ", " into "Info{"; with only mac="a"
      // the result is Info{mac=a}. If every field is null the builder is empty,
      // StringBuilder.replace clamps the end to the length, and the result is Info{}.
      builder.replace(0, 2, "Info{");
      builder.append('}');
      return builder.toString();
   }
}
