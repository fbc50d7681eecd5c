/*
 * Immutable label and value pair for spinner items, with value-based equality.
 */
package spinner;

import java.io.Serializable;

public final class LabelValue {

  public final String label;

  public final Object value;

  public LabelValue(String label, Serializable value) {
    this.label = label;
    this.value = value;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == null) {
      return false;
    } else if (o == this) {
      return true;
    } else if (o instanceof LabelValue) {
      LabelValue other = (LabelValue) o;
      // Both fields are compared null-safely: two nulls match, and non-null values are compared
      // with equals.
      return ((label == other.label || (label != null && label.equals(other.label))) && (value == other.value || (value != null && value.equals(other.value))));
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Matches equals: with label hash 10 and value hash 3 the result is 31*10+3 = 313, and null
    // fields count as 0.
    return 31 * (label == null ? 0 : label.hashCode()) + (value == null ? 0 : value.hashCode());
  }
}
