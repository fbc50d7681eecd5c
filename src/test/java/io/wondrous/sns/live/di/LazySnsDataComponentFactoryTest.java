/*
 * Checks which injected component each repository of the SnsDataComponent built by
 * LazySnsDataComponentFactory comes from. Both source components are dynamic proxies whose
 * repository methods return a cached object per method, so sameness shows where each repository
 * came from.
 */
package io.wondrous.sns.live.di;

import static org.junit.Assert.assertSame;

import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.di.TmgDataComponent;
import io.wondrous.sns.data.parse.di.ParseDataComponent;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class LazySnsDataComponentFactoryTest {

    /** A component whose every repository is its own stand-in object, the same on each call. */
    private static <T> T component(Class<T> type) {
        Map<Method, Object> made = new HashMap<>();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // Methods declared on Object: hashCode is by identity, equals by reference, and
            // anything else, such as toString, returns "component".
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("hashCode") ? System.identityHashCode(p) : m.getName().equals("equals") ? p == a[0] : "component";
            }
            // computeIfAbsent keeps one object per method, so calling a repository method twice
            // returns the same instance, which the assertSame checks depend on.
            return made.computeIfAbsent(m, k -> Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{k.getReturnType()},
                    (q, n, b) -> n.getName().equals("hashCode") ? System.identityHashCode(q) : null));
        }));
    }

    @Test
    public void eachRepositoryComesFromTheComponentThatServesIt() {
        ParseDataComponent parse = component(ParseDataComponent.class);
        TmgDataComponent tmg = component(TmgDataComponent.class);

        SnsDataComponent data = LazySnsDataComponentFactory.builder()
                .parse(parse)
                .tmg(tmg)
                .tagsDataSource(Collections.emptyMap())
                .build();

        // Each pair shows that the built component forwards to the method on the named source
        // component, tmg or parse.
        assertSame(tmg.streamerBonusRepository(), data.streamerBonus());
        assertSame(tmg.profileRepo(), data.profile());
        assertSame(parse.parseProfileRepo(), data.parseProfile());
        assertSame(tmg.videoRepo(), data.video());
        assertSame(tmg.videoGuestRepo(), data.videoGuest());
        assertSame(tmg.searchRepository(), data.search());
    }
}
