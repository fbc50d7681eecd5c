package channel;

import java.util.List;

/**
 * A list of addresses treated as one endpoint, with its attributes. Two groups are equal when
 * both hold the same addresses and attributes, so a group can key a map.
 */
public final class AddressGroup {
    public final List addresses;
    public final Attributes attributes;

    public AddressGroup(List addresses, Attributes attributes) {
        this.addresses = addresses;
        this.attributes = attributes;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AddressGroup)) {
            return false;
        }
        AddressGroup group = (AddressGroup) other;
        return addresses.equals(group.addresses) && attributes.equals(group.attributes);
    }

    @Override
    public int hashCode() {
        return addresses.hashCode();
    }
}
