/*
 * Fetches the station's latest readings from the server and turns them into LiveData for the UI: a
 * list of sensor rows, a formatted date and time, a sky icon and a rain intensity level.
 * getSensors queues the request, and its callback passes the body to parseSensor. parseSensor sets
 * the date, calls definirCielo for the icon, builds a header row and one row per sensor, and calls
 * definirPrecipitacion after each row. The rain level depends on lluviaActual, a field that is
 * carried across calls. The result is reported through the caller's GetSensorStatusListener, while
 * the separate status value changes only through getStart, getSuccess and getError.
 */
package es.zenvarex.meteocaha;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainViewModel extends ViewModel
{
    /**
     * Replaced as a whole on every response: with the parsed rows on success, or with an empty
     * list on any failure.
     */
    private MutableLiveData<List<Sensor>> observedSensorList = new MutableLiveData<>();
    private MutableLiveData<String> fechaHora = new MutableLiveData<>();
    /**
     * Holds a drawable resource id chosen by definirCielo, not the raw sky code.
     */
    private MutableLiveData<Integer> cielo = new MutableLiveData<>();
    /**
     * Rain level from 0 to 5 as set by definirPrecipitacion, where 0 means no precipitation.
     */
    private MutableLiveData<Integer> intensidadLluvia = new MutableLiveData<>();
    private MutableLiveData<RequestStatus> status = new MutableLiveData<>();
    /**
     * Latest value of the server's recent-rain row. It starts at 0.0 and is read by
     * definirPrecipitacion.
     */
    private double lluviaActual;

    /**
     * Lets the caller react to the outcome of getSensors: exactly one of the two methods runs for
     * each request.
     */
    public interface GetSensorStatusListener {
        void getSuccess();
        void getError();
    }
    public LiveData<List<Sensor>> getObservedSensorList() { return observedSensorList; }

    public LiveData<String> getFechaHora() { return fechaHora; }
    public LiveData<Integer> getCielo() { return cielo; }

    public LiveData<Integer> getIntensidadLluvia() { return intensidadLluvia; }

    public LiveData<RequestStatus> getStatus()  { return status; }

    /**
     * Nothing in getSensors sets status, because the request reports through its listener. Status
     * moves between CARGANDO, FINALIZADO and ERROR only when these three methods are called.
     */
    public void getSuccess() {
        status.setValue(RequestStatus.FINALIZADO);
    }

    public void getError() {
        status.setValue(RequestStatus.ERROR);
    }

    public void getStart() {
        status.setValue(RequestStatus.CARGANDO);
    }

    /**
     * Método que obtiene la lista de datos de los sensores desde el servidor
     * @param callback para mostrar errores si los hubiera
     */
    public void getSensors(GetSensorStatusListener callback) {
        // The call is queued, so this method returns at once. Retrofit on Android runs the
        // callbacks on the main thread, which the setValue calls below require.
        SensorApiClient.getInstance()
                .getService()
                .getServiceSensors()
                .enqueue(new Callback<String>() {

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Any HTTP status lands here, error codes included, with a null body. A
                        // body that does not parse is handled like a network failure, so
                        // getSuccess is reached only when the body parsed.
                        List<Sensor> list;
                        try {
                            list = parseSensor(response.body());
                        } catch (RuntimeException e) {
                            onFailure(call, e);
                            return;
                        }
                        // The list is published before the listener is told, so an active observer
                        // already has the rows when getSuccess runs.
                        observedSensorList.setValue(list);
                        callback.getSuccess();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Log.e("GETSENSORS", t.toString());
                        // Publishes an empty list, never null, so observers of the list always
                        // receive a List.
                        observedSensorList.setValue(new ArrayList<>());
                        callback.getError();
                    }
                });
    }

    /**
     * Método que crea la lista de datos a mostrar
     * @param body datos provenientes del servidor
     * @return datos mostrables ordenados
     */
    public List<Sensor> parseSensor(String body){
        List<Sensor> sensorList = new ArrayList<>();
        try {
            double valor;
            double max;
            double min;
            double media;
            boolean dia;
            int color;
            int indicacion;
            int estadoCielo;

            // Tiempo, Dia, Cielo and Sensores are read with the strict get methods, so each of
            // them is required and must have the expected type.
            JSONObject sensores_json = new JSONObject(body);
            long unixTime = sensores_json.getLong("Tiempo");
            Date dateObj = new Date(unixTime*1000L); // *1000 is to convert seconds to milliseconds
            // No time zone is set, so the string shows the device's local time.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

            // The date and sky icon are published before any row is read. A failure later in the
            // parse therefore leaves the new date and icon in place while onFailure empties the
            // list.
            fechaHora.setValue(sdf.format(dateObj));
            dia = sensores_json.getBoolean("Dia");
            estadoCielo = sensores_json.getInt("Cielo");
            definirCielo(estadoCielo, dia);
            // Row 0 is a header built from string resources with a 0 indicator. The adapter treats
            // position 0 as the header and shows it through the string getters.
            sensorList.add(new Sensor(String.valueOf(unixTime), " ",
                    App.getContext().getResources().getString(R.string.cabecera_ahora),
                    App.getContext().getResources().getString(R.string.cabecera_unidad),
                    App.getContext().getResources().getString(R.string.cabecera_max),
                    App.getContext().getResources().getString(R.string.cabecera_min),
                    App.getContext().getResources().getString(R.string.cabecera_med),
                    0));
            JSONArray arr = sensores_json.getJSONArray("Sensores");
            if(arr != null){
                // Each element must be an object with all eight keys. The numbers are read as
                // double, except indicacion and color, which are int.
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    String dato = obj.getString("dato");
                    String unidad = obj.getString("unidad");
                    valor = obj.getDouble("valor");
                    max = obj.getDouble("max");
                    min = obj.getDouble("min");
                    media = obj.getDouble("media");
                    indicacion = obj.getInt("indicacion");
                    color = obj.getInt("color");

                    // lluviaActual is a field, so it keeps its value between calls. Only a row
                    // named "Lluvia reciente" by the server changes it, read before any renaming.
                    if (dato.equals("Lluvia reciente")) {
                        lluviaActual = valor;
                    }

                    String locale = Locale.getDefault().getLanguage();
                    // On an English device the Spanish names sent by the server are replaced with
                    // English ones. Any name not listed here stays as sent.
                    if (locale.equals("en-IN") || locale.equals("en-SG") || locale.equals("en-ZA") ||
                            locale.equals("en-AU") || locale.equals("en-CA") || locale.equals("en-GB") ||
                            locale.equals("en")){
                        if (dato.equals("Temperatura")) {
                            dato = "Temperature";
                        }
                        if (dato.equals("Humedad")) {
                            dato = "Humidity";
                        }
                        if (dato.equals("Punto rocío")) {
                            dato = "Dew point";
                        }
                        if (dato.equals("Presión")) {
                            dato = "Air Press.";
                        }
                        if (dato.equals("Vel. viento")) {
                            dato = "Wind speed";
                        }
                        if (dato.equals("Racha viento")) {
                            dato = "Wind gust";
                        }
                        if (dato.equals("Dir. viento")) {
                            dato = "Wind direct.";
                        }
                        if (dato.equals("Nubosidad")) {
                            dato = "Clouds";
                        }
                        if (dato.equals("Lluvia reciente")) {
                            dato = "Recent rain";
                        }
                        if (dato.equals("Lluvia total")) {
                            dato = "Total rain";
                        }
                    }

                    // Every row carries the response time and the sky code as well as its own
                    // values.
                    sensorList.add(new Sensor(unixTime,
                            dato, valor,
                            unidad, max,
                            min, media, estadoCielo, indicacion, color));
                    // Runs once per row, so the rain level reflects lluviaActual as it stands
                    // after that row. The call after the last row decides the published value, and
                    // an empty Sensores array leaves intensidadLluvia unchanged.
                    definirPrecipitacion(estadoCielo);
                }
            }
        }

        catch (JSONException e) {
            Log.e("PARSESENSOR", e.toString());
            // A missing key or wrong type aborts the whole parse, and onResponse reports it as an
            // error.
            throw new RuntimeException(e);
        }
        return sensorList;
    }

    /**
     * Este método calcula el icono adecuado para la previsión del cielo
     * @param codigoCielo
     *    0 - No se Sabe
     *    1 - Despejado
     *    2 - Poco Nuboso
     *    3 - Nuboso
     *    4 - Cubierto
     *    5 - Lluvia
     *    6 - Agua-nieve
     *    7 - Nieve
     * @param esDia true si actualmente es de día
     */
    private void definirCielo(int codigoCielo, boolean esDia) {
        // Codes outside 0 to 7 match no case and leave the current icon in place. Only codes 1 to
        // 3 depend on day or night.
        switch (codigoCielo) {
            case 0:
                cielo.setValue(R.drawable.nose);
                break;
            case 1:
                if (esDia) {
                    cielo.setValue(R.drawable.sol_despejado);
                }
                else {
                    cielo.setValue(R.drawable.luna_despejado);
                }
                break;
            case 2:
                if (esDia) {
                    cielo.setValue(R.drawable.sol_poco_nuboso);
                }
                else {
                    cielo.setValue(R.drawable.luna_poco_nuboso);
                }
                break;
            case 3:
                if (esDia) {
                    cielo.setValue(R.drawable.sol_nuboso);
                }
                else {
                    cielo.setValue(R.drawable.luna_nuboso);
                }
                break;
            case 4:
                cielo.setValue(R.drawable.cubierto);
                break;
            case 5:
                cielo.setValue(R.drawable.lluvia);
                break;
            case 6:
                cielo.setValue(R.drawable.aguanieve);
                break;
            case 7:
                cielo.setValue(R.drawable.nieve);
                break;
        }
    }

    /**
     * A precipitation code (5 to 7) or any recent rain gives a level from 1 to 5 based on
     * lluviaActual: 0.0 gives 1, 0.3 gives 2, 0.5 gives 3, 0.7 gives 4, and 0.8 or more gives 5.
     * For example, Cielo 2 with lluviaActual 0.0 gives 0, while Cielo 2 with 0.5 gives 3, because
     * rain alone is enough to count.
     */
    private void definirPrecipitacion(int codigoCielo) {

        // Tipo de precipitación
        if (codigoCielo == 5 || codigoCielo == 6 || codigoCielo == 7 || lluviaActual > 0.0) {
            // Intensidad
            if (lluviaActual == 0.0) {
                // Reached only for codes 5 to 7 with no recorded rain, so precipitation is shown
                // at its lowest non-zero level.
                intensidadLluvia.setValue(1);
            }
            else if (lluviaActual > 0.0 && lluviaActual < 0.4) {
                intensidadLluvia.setValue(2);
            }
            else if (lluviaActual >= 0.4 && lluviaActual < 0.6) {
                intensidadLluvia.setValue(3);
            }
            else if (lluviaActual >= 0.6 && lluviaActual < 0.8) {
                intensidadLluvia.setValue(4);
            }
            else {
                // Covers 0.8 and above. A negative lluviaActual with code 5 to 7 also ends here,
                // since it fails every range above.
                intensidadLluvia.setValue(5);
            }

        }
        else {
            intensidadLluvia.setValue(0);
        }
    }
}
