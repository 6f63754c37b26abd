package avatar;

import app.net.api.HomeStatisticsApi;
import app.network.MainApiClient;

import lazy.LazyValue;

/**
 * The statistics service of the profile tab (today's reading, heat map, "my tags"), created on
 * first use from the main API client.
 */
public final class ApiProvider {
    public static final LazyValue<HomeStatisticsApi> statisticsApi =
            new LazyValue<>(() -> MainApiClient.api.create(HomeStatisticsApi.class));

    private ApiProvider() {
    }
}
