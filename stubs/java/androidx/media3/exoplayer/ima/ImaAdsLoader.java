// Stand-in for media3's IMA extension (androidx.media3.exoplayer.ima), which no registry serves
// here: only the members this app calls. It plays no ads, as the ad SDK is not rebuilt.
package androidx.media3.exoplayer.ima;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

import java.io.IOException;

/**
 * An {@link AdsLoader} that requests no ads: for each ads media source it reports one ad playback
 * state without ad groups, so {@link AdsMediaSource} plays the content alone. No ad event is ever
 * sent to the listener, and there is no ad display container.
 */
public final class ImaAdsLoader implements AdsLoader {

    /**
     * Builds an {@link ImaAdsLoader}. No ad is ever requested, so the SDK settings and the ad event
     * listener are accepted but never used.
     */
    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder setImaSdkSettings(ImaSdkSettings imaSdkSettings) {
            return this;
        }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader();
        }
    }

    @Nullable
    private Player player;

    private ImaAdsLoader() {
    }

    /** No ads are shown, so there is never an ad display container. */
    @Nullable
    public AdDisplayContainer getAdDisplayContainer() {
        return null;
    }

    @Override
    public void setPlayer(@Nullable Player player) {
        this.player = player;
    }

    @Override
    public void release() {
        player = null;
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
        // Every content type is fine when no ad is loaded.
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
            AdViewProvider adViewProvider, EventListener eventListener) {
        // AdsMediaSource publishes its timeline only after an ad playback state arrives: one with
        // no ad groups lets the content play on its own.
        eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
        // Nothing was started for the source.
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex,
            int adIndexInAdGroup) {
        // There are no ad groups, so no ad media is ever prepared.
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex,
            int adIndexInAdGroup, IOException exception) {
        // There are no ad groups, so no ad media is ever prepared.
    }
}
