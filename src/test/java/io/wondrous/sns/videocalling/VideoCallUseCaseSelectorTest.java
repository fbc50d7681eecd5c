/*
 * Checks that VideoCallUseCaseSelector picks the encrypted use case when the video calling config
 * enables encryption, and the legacy one otherwise. Every dependency is a JDK dynamic proxy that
 * answers one named method.
 */
package io.wondrous.sns.videocalling;

import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;

import org.junit.Test;

import io.reactivex.Observable;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.VideoCallRepository;
import io.wondrous.sns.data.config.VideoCallingConfig;
import io.wondrous.sns.data.model.videocall.VideoCallSharedSecretCodec;

public class VideoCallUseCaseSelectorTest {

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, String method, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, m, args) -> m.getName().equals(method) ? answer : null);
    }

    private static VideoCallUseCase select(boolean encryption) {
        VideoCallRepository repository = fake(VideoCallRepository.class, "", null);
        LegacyVideoCallUseCase legacy = new LegacyVideoCallUseCase(repository);
        EncryptVideoCallUseCase encrypt = new EncryptVideoCallUseCase(repository,
                fake(VideoCallSharedSecretCodec.class, "", null),
                fake(VideoCallSharedSecretCodec.Factory.class, "", null));
        // The boolean is boxed into the answer, so getEnableEncryption returns the given value.
        VideoCallingConfig config = fake(VideoCallingConfig.class, "getEnableEncryption", encryption);
        ConfigRepository configs = fake(ConfigRepository.class, "getVideoCallingConfig", Observable.just(config));
        // The config arrives through Observable.just, which emits on subscribe, so blockingGet on
        // getUseCase returns without waiting on a scheduler.
        VideoCallUseCase picked = new VideoCallUseCaseSelector(legacy, encrypt, configs).getUseCase().blockingGet();
        // The check is by identity: the selector must return the exact instance it was built with.
        assertSame(encryption ? encrypt : legacy, picked);
        return picked;
    }

    @Test
    public void encryptionInTheConfigPicksTheEncryptedUseCaseAndItsAbsenceTheLegacyOne() {
        select(true);
        select(false);
    }
}
