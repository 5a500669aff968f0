/*
 * A single shared client builds one Retrofit instance for the weather data API. It returns a
 * service whose one call fetches the raw response body as a String.
 */
package es.zenvarex.meteocaha;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;

public class SensorApiClient {
    private static final SensorApiClient ourInstance = new SensorApiClient();
    private MeteoService service;
    /**
     * The scalars converter hands back the body as plain text. The relative path "Meteo" resolves
     * against this base, which ends in a slash, to .../api/datos/Meteo.
     */
    private final Retrofit retrofit = new Retrofit.Builder().baseUrl("https://meteo-api.example:4431/api/datos/").addConverterFactory(ScalarsConverterFactory.create()).build();

    public interface MeteoService {
        @GET("Meteo")
        Call<String> getServiceSensors();
    }

    public static SensorApiClient getInstance() {
        return ourInstance;
    }

    private SensorApiClient() {
    }

    /**
     * The service proxy is created on the first call and the same one is returned after that.
     */
    public MeteoService getService() {
        if (this.service == null) {
            this.service = this.retrofit.create(MeteoService.class);
        }
        return this.service;
    }
}
