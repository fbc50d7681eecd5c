/*
 * Checks that toggling battle chat merge saves the setting through the repository, and that a
 * failed save comes back as a failed result instead of ending the result stream. The repository
 * proxy records every call as its method name, key and value. It fails the save with an
 * IOException when the value is false and completes it when the value is true.
 */
package io.wondrous.sns.streamer.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.Completable;
import io.reactivex.observers.TestObserver;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.rx.Result;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StreamerSettingsViewModelTest {

    @Test
    public void mergeToggleSavesTheSettingAndAFailedSaveKeepsTheStreamGoing() {
        List<String> saved = new ArrayList<>();
        BattlesRepository repository = (BattlesRepository) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{BattlesRepository.class}, (proxy, method, args) -> {
                    saved.add(method.getName() + " " + args[0] + "=" + args[1]);
                    // With false as the value the save fails and with true it completes, so the
                    // first toggle below fails and the second succeeds.
                    return (Boolean) args[1] ? Completable.complete() : Completable.error(new IOException("offline"));
                });
        StreamerSettingsViewModel viewModel = new StreamerSettingsViewModel(repository, new ArrayList<>());
        TestObserver<Result<Boolean>> results = viewModel.getUpdateMergeBattleChatResult().test();

        viewModel.updateBattleChatMergeSetting(false);
        // Waiting for each result before the next toggle keeps both the saves and the results in
        // call order.
        results.awaitCount(1);
        viewModel.updateBattleChatMergeSetting(true);
        results.awaitCount(2);

        assertEquals(Arrays.asList("setUserSetting mergeBattleChat=false", "setUserSetting mergeBattleChat=true"), saved);
        assertFalse(results.values().get(0).isSuccess());
        // A success after the failure shows the result stream outlived the error.
        assertTrue(results.values().get(1).isSuccess());
    }
}
