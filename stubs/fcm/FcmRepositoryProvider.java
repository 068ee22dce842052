// Stand-in for the push SDK's FCM repository: reads the SDK status and opt-out from storage.
package fcm;

import android.content.Context;

import com.moengage.core.SdkConfig;

import storage.StorageProvider;

public final class FcmRepositoryProvider {

    public static FcmRepository getRepository(Context context) {
        return new FcmRepository(StorageProvider.getRepository(context, SdkConfig.getConfig()));
    }

    public static final class FcmRepository {
        private final StorageProvider.Repository storage;

        FcmRepository(StorageProvider.Repository storage) { this.storage = storage; }

        public StorageProvider.FeatureStatus getFeatureStatus() { return storage.getFeatureStatus(); }

        public boolean isPushOptedOut() { return storage.getDevicePreferences().isPushOptedOut; }
    }
}
