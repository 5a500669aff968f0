/*
 * Three states a data request can be in: loading, error or finished.
 */
package es.zenvarex.meteocaha;

public enum RequestStatus {
    CARGANDO,
    ERROR,
    FINALIZADO
}
