/*
 * Lists the abuse categories a user can pick when reporting, each holding the string resource id
 * of its label. ordinal() follows the declaration order below, so reordering the constants changes
 * those values.
 */
package com.obbevio.report;

import androidx.annotation.StringRes;

import com.obbevio.R;

public enum ReportOption {
  UNDERAGE_USER(R.string.report_abuse_option_underage_user),
  NUDITY_OR_PORNOGRAPHY(R.string.report_abuse_option_nudity),
  SPAM_OR_SCAM(R.string.report_abuse_option_spam_scammer),
  HATE_SPEECH_OR_RACISM(R.string.report_abuse_option_hate_speech),
  ILLEGAL_ACTIVITY(R.string.report_abuse_option_illegal_activity),
  SUICIDE(R.string.report_abuse_option_suicide),
  THREATS_OF_VIOLENCE(R.string.report_abuse_option_violence),
  CHILD_EXPLOITATION(R.string.report_abuse_option_child_exploitation),
  BULLYING(R.string.report_abuse_option_bullying)
  ;

  /**
   * Label resource id, fixed for each constant by the constructor.
   */
  @StringRes
  public final int mNameStringResId;

  ReportOption(@StringRes int nameStringRes) {
    mNameStringResId = nameStringRes;
  }
}
