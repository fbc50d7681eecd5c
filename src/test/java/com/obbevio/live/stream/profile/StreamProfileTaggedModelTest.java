/*
 * Checks that unblocking from the stream profile model reaches the report service with the
 * signed-in user's id and the streamer's id. A dynamic proxy implements the report service and
 * records each call's method name and first two arguments. UsersRepo, built with "me" and that
 * proxy, carries it into the model.
 */
package com.obbevio.live.stream.profile;

import static org.junit.Assert.assertEquals;

import com.obbevio.data.UsersRepo;
import com.obbevio.service.interfaces.IReportService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StreamProfileTaggedModelTest {

    @Test
    public void unblockingAsksTheReportServiceToUnblockTheUserForTheSignedInAccount() {
        List<String> calls = new ArrayList<>();
        IReportService reportService = (IReportService) Proxy.newProxyInstance(
                IReportService.class.getClassLoader(), new Class<?>[]{IReportService.class},
                (proxy, method, args) -> {
                    // Every recorded call is reduced to "name arg0 arg1", so the single expected
                    // string below pins the method, the argument order and the number of calls.
                    calls.add(method.getName() + " " + args[0] + " " + args[1]);
                    // Returning null suits void methods; a proxied method with a primitive return
                    // type would throw when null is unboxed.
                    return null;
                });
        UsersRepo usersRepo = new UsersRepo("me", null, null, reportService);
        StreamProfileTaggedModel model =
                new StreamProfileTaggedModel("me", "streamer", "src", null, usersRepo, null, null);

        model.unBlockUser();

        // Exactly one call: the signed-in id "me" comes before the streamer id.
        assertEquals("[unblockUser me streamer]", calls.toString());
    }
}
