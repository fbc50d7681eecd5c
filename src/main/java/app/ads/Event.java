/*
 * Immutable value object for one event: a session type, a name and a time are required, and some
 * twenty other fields, ranging from device and user data to sequence numbers, a list of values and
 * first and last times, are optional. Extra unknown fields are held by the base class and take
 * part in equality and hashing. Equality, hashing and toString all walk the same fields in the
 * same order, so adding a field means updating the constructor and all three methods together.
 */
package app.ads;

import network.AdUtils;
import util.ViewModelHelper;

import java.util.List;

public final class Event extends BaseInfo {
     /**
      * Field declaration order differs from the constructor's parameter order; the constructor
      * assigns by name, so moving fields changes nothing, but reordering parameters breaks every
      * caller.
      */
     public final Long time;
     public final SessionType type;
     public final String name;
     public final Long systemTime;
     public final String instanceId;
     public final String p1;
     public final DeviceInfo info;
     public final Meta meta;
     public final PackageInfo app;
     public final String metaBase;
     public final Long duration;
     public final UserInfo user;
     public final Long firstTime;
     public final Integer sessionSeq;
     public final EventGroup eventPrev;
     public final Long lastTime;
     public final Purchase purchase;
     public final Integer eventSeq;
     /**
      * Read without a null check in equals, hashCode and toString, so it must never be null; an
      * empty list counts as absent only in toString.
      */
     public final List values;
     public final String dimensions;
     public final Integer count;
     public final Long elapsedRealtime;
     public final String category;
     public final String exception;
     public final String p2;

    /**
     * Two events are equal only when both are Events and all twenty-five fields plus the unknown
     * fields match; List.equals makes values order-sensitive, so lists with the same elements in
     * another order differ.
     */
    @Override
     public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Event)) {
            return false;
        }
        Event o = (Event) other;
        // unknownFields, type, name, time and values are dereferenced directly and throw
        // NullPointerException when null on this side; every other field is compared through
        // AdUtils.equalsNullSafe.
        return this.unknownFields().equals(o.unknownFields())
                && this.type.equals(o.type)
                && this.name.equals(o.name)
                && this.time.equals(o.time)
                && AdUtils.equalsNullSafe(this.systemTime, o.systemTime)
                && AdUtils.equalsNullSafe(this.instanceId, o.instanceId)
                && AdUtils.equalsNullSafe(this.elapsedRealtime, o.elapsedRealtime)
                && AdUtils.equalsNullSafe(this.duration, o.duration)
                && AdUtils.equalsNullSafe(this.info, o.info)
                && AdUtils.equalsNullSafe(this.app, o.app)
                && AdUtils.equalsNullSafe(this.user, o.user)
                && AdUtils.equalsNullSafe(this.sessionSeq, o.sessionSeq)
                && AdUtils.equalsNullSafe(this.eventSeq, o.eventSeq)
                && AdUtils.equalsNullSafe(this.eventPrev, o.eventPrev)
                && AdUtils.equalsNullSafe(this.purchase, o.purchase)
                && AdUtils.equalsNullSafe(this.exception, o.exception)
                && AdUtils.equalsNullSafe(this.metaBase, o.metaBase)
                && AdUtils.equalsNullSafe(this.meta, o.meta)
                && AdUtils.equalsNullSafe(this.category, o.category)
                && AdUtils.equalsNullSafe(this.p1, o.p1)
                && AdUtils.equalsNullSafe(this.p2, o.p2)
                && this.values.equals(o.values)
                && AdUtils.equalsNullSafe(this.dimensions, o.dimensions)
                && AdUtils.equalsNullSafe(this.count, o.count)
                && AdUtils.equalsNullSafe(this.firstTime, o.firstTime)
                && AdUtils.equalsNullSafe(this.lastTime, o.lastTime);
    }

    /**
     * Computed on first use and memoized in the inherited cachedHashCode; zero doubles as "not yet
     * computed", so an event whose hash really is 0 recomputes it on each call, always with the
     * same result because every field is final.
     */
    @Override
     public final int hashCode() {
        int result = cachedHashCode;
        if (result == 0) {
            // Each step is result = (result + fieldHash) * 37, with null counting as 0; for
            // example, an unknown-fields hash of 2 gives 2 * 37 = 74, then (typeHash + 74) * 37.
            // Overflow simply wraps the int.
            result = unknownFields().hashCode() * 37;
            result = (type.hashCode() + result) * 37;
            result = ViewModelHelper.accumulateHash(name, result, 37);
            result = (time.hashCode() + result) * 37;
            result = (result + (systemTime != null ? systemTime.hashCode() : 0)) * 37;
            result = (result + (instanceId != null ? instanceId.hashCode() : 0)) * 37;
            result = (result + (elapsedRealtime != null ? elapsedRealtime.hashCode() : 0)) * 37;
            result = (result + (duration != null ? duration.hashCode() : 0)) * 37;
            result = (result + (info != null ? info.hashCode() : 0)) * 37;
            result = (result + (app != null ? app.hashCode() : 0)) * 37;
            result = (result + (user != null ? user.hashCode() : 0)) * 37;
            result = (result + (sessionSeq != null ? sessionSeq.hashCode() : 0)) * 37;
            result = (result + (eventSeq != null ? eventSeq.hashCode() : 0)) * 37;
            result = (result + (eventPrev != null ? eventPrev.hashCode() : 0)) * 37;
            result = (result + (purchase != null ? purchase.hashCode() : 0)) * 37;
            result = (result + (exception != null ? exception.hashCode() : 0)) * 37;
            result = (result + (metaBase != null ? metaBase.hashCode() : 0)) * 37;
            result = (result + (meta != null ? meta.hashCode() : 0)) * 37;
            result = (result + (category != null ? category.hashCode() : 0)) * 37;
            result = (result + (p1 != null ? p1.hashCode() : 0)) * 37;
            result = (result + (p2 != null ? p2.hashCode() : 0)) * 37;
            result = (values.hashCode() + result) * 37;
            result = (result + (dimensions != null ? dimensions.hashCode() : 0)) * 37;
            result = (result + (count != null ? count.hashCode() : 0)) * 37;
            result = (result + (firstTime != null ? firstTime.hashCode() : 0)) * 37;
            // The last field is added without the trailing multiply, so lastTime's hash shifts the
            // result by exactly its own value.
            result = (lastTime != null ? lastTime.hashCode() : 0) + result;
            cachedHashCode = result;
        }
        return result;
    }

    /**
     * Every piece is appended as ", key=value" and the leading ", " is replaced at the end, so
     * optional fields can be added or dropped without tracking which one comes first.
     */
    @Override
     public final String toString() {
        StringBuilder builder = android.support.v4.media.g.t(", type=");
        builder.append(type);
        builder.append(", name=");
        builder.append(name);
        builder.append(", time=");
        builder.append(time);
        if (systemTime != null) {
            builder.append(", systemTime=");
            builder.append(systemTime);
        }
        if (instanceId != null) {
            builder.append(", instanceId=");
            builder.append(instanceId);
        }
        if (elapsedRealtime != null) {
            builder.append(", elapsedRealtime=");
            builder.append(elapsedRealtime);
        }
        if (duration != null) {
            builder.append(", duration=");
            builder.append(duration);
        }
        if (info != null) {
            builder.append(", info=");
            builder.append(info);
        }
        if (app != null) {
            builder.append(", app=");
            builder.append(app);
        }
        if (user != null) {
            builder.append(", user=");
            builder.append(user);
        }
        if (sessionSeq != null) {
            // The printed label is "xxx_session_seq", not the field name.
            builder.append(", xxx_session_seq=");
            builder.append(sessionSeq);
        }
        if (eventSeq != null) {
            builder.append(", eventSeq=");
            builder.append(eventSeq);
        }
        if (eventPrev != null) {
            builder.append(", eventPrev=");
            builder.append(eventPrev);
        }
        if (purchase != null) {
            builder.append(", purchase=");
            builder.append(purchase);
        }
        if (exception != null) {
            builder.append(", exception=");
            builder.append(exception);
        }
        if (metaBase != null) {
            builder.append(", metaBase=");
            builder.append(metaBase);
        }
        if (meta != null) {
            builder.append(", meta=");
            builder.append(meta);
        }
        if (category != null) {
            builder.append(", category=");
            builder.append(category);
        }
        if (p1 != null) {
            builder.append(", p1=");
            builder.append(p1);
        }
        if (p2 != null) {
            builder.append(", p2=");
            builder.append(p2);
        }
        // values is printed only when non-empty, whereas the other optional fields are printed
        // whenever they are non-null.
        if (!values.isEmpty()) {
            builder.append(", values=");
            builder.append(values);
        }
        if (dimensions != null) {
            builder.append(", dimensions=");
            builder.append(dimensions);
        }
        if (count != null) {
            builder.append(", count=");
            builder.append(count);
        }
        if (firstTime != null) {
            builder.append(", firstTime=");
            builder.append(firstTime);
        }
        if (lastTime != null) {
            builder.append(", lastTime=");
            builder.append(lastTime);
        }
        // For type=A, name=n, time=5 with nothing else set, the builder holds ", type=A, name=n,
        // time=5" and this step yields "Event{type=A, name=n, time=5}".
        return builder.replace(0, 2, "Event{")
                .append('}')
                .toString();
    }

     public static final EmptyInfo EMPTY = new EmptyInfo();

    /**
     * Only values is checked here, through AdUtils.requireNonNullElements with the label "values";
     * a null type, name or time is accepted and only surfaces later as a NullPointerException in
     * equals or hashCode.
     */
    public Event(
             SessionType type,
             String name,
             Long time,
             Long systemTime,
             String instanceId,
             Long elapsedRealtime,
             Long duration,
             DeviceInfo info,
             PackageInfo app,
             UserInfo user,
             Integer sessionSeq,
             Integer eventSeq,
             EventGroup eventPrev,
             Purchase purchase,
             String exception,
             String metaBase,
             Meta meta,
             String category,
             String p1,
             String p2,
             ValueList values,
             String dimensions,
             Integer count,
             Long firstTime,
             Long lastTime,
             ByteString2 unknownFields) {
        super(unknownFields);
        this.time = time;
        this.type = type;
        this.name = name;
        this.systemTime = systemTime;
        this.instanceId = instanceId;
        this.p1 = p1;
        this.info = info;
        this.meta = meta;
        this.app = app;
        this.metaBase = metaBase;
        this.duration = duration;
        this.user = user;
        this.firstTime = firstTime;
        this.sessionSeq = sessionSeq;
        this.eventPrev = eventPrev;
        this.lastTime = lastTime;
        this.purchase = purchase;
        this.eventSeq = eventSeq;
        this.values = AdUtils.requireNonNullElements("values", values);
        this.dimensions = dimensions;
        this.count = count;
        this.elapsedRealtime = elapsedRealtime;
        this.category = category;
        this.exception = exception;
        this.p2 = p2;
    }
}
