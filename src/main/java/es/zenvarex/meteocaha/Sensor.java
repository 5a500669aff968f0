/*
 * Holds one weather reading, built in one of two forms. The numeric constructor fills the value,
 * max, min, average, rain and colour fields, while the text constructor fills only their String
 * versions. Both forms set tss, the timestamp as text, so it can be read either way. Equality and
 * hashing use only the numeric fields, dato and unidad.
 */
package es.zenvarex.meteocaha;

import java.util.Objects;

public class Sensor {
    private int color;
    private String dato;
    private int indicacion;
    private int lluvia;
    private double max;
    private double media;
    private double min;
    private int sIndicacion;
    private long ts;
    private String sts;
    private String sValor;
    private String sMax;
    private String sMin;
    private String sMedia;
    private String tss;
    private String unidad;
    private double valor;

    /**
     * Numeric form. It leaves the s-prefixed String fields null, and tss becomes the decimal text
     * of ts, for example 1700 becomes "1700".
     */
    public Sensor(long ts, String dato, double valor, String unidad, double max, double min, double media, int lluvia, int indicacion, int color) {
        this.dato = dato;
        this.valor = valor;
        this.unidad = unidad;
        this.max = max;
        this.min = min;
        this.media = media;
        this.lluvia = lluvia;
        this.indicacion = indicacion;
        this.color = color;
        this.ts = ts;
        this.tss = String.valueOf(ts);
    }

    /**
     * Text form. All numeric fields stay 0, ts included, and tss is the given sts string.
     */
    public Sensor(String sts, String dato, String sValor, String unidad, String sMax, String sMin, String sMedia, int sIndicacion) {
        this.sts = sts;
        this.sValor = sValor;
        this.dato = dato;
        this.unidad = unidad;
        this.sMax = sMax;
        this.sMin = sMin;
        this.sMedia = sMedia;
        this.sIndicacion = sIndicacion;
        this.tss = sts;
    }

    /**
     * Turns the numeric code into a drawable id: 1 to 8 are compass directions (for example 5
     * gives noreste), 9 to 11 are rising, falling and flat. Code 0 and any value outside 0 to 11
     * fall back to nada.
     */
    public int getIndicacion() {
        switch (this.indicacion) {
            case 0:
                return R.drawable.nada;
            case 1:
                return R.drawable.norte;
            case 2:
                return R.drawable.sur;
            case 3:
                return R.drawable.este;
            case 4:
                return R.drawable.oeste;
            case 5:
                return R.drawable.noreste;
            case 6:
                return R.drawable.noroeste;
            case 7:
                return R.drawable.sureste;
            case 8:
                return R.drawable.suroeste;
            case 9:
                return R.drawable.ascendente;
            case 10:
                return R.drawable.descendente;
            case 11:
                return R.drawable.plana;
            default:
                return R.drawable.nada;
        }
    }

    public long getTs() {
        return this.ts;
    }

    public String getTss() {
        return this.tss;
    }

    public String getDato() {
        return this.dato;
    }

    public double getValor() {
        return this.valor;
    }

    public String getUnidad() {
        return this.unidad;
    }

    public double getMax() {
        return this.max;
    }

    public double getMin() {
        return this.min;
    }

    public double getMedia() {
        return this.media;
    }

    public int getColor() {
        return this.color;
    }

    public String getsMax() {
        return this.sMax;
    }

    public String getsMin() {
        return this.sMin;
    }

    public String getsMedia() {
        return this.sMedia;
    }

    public String getsSts() {
        return this.sts;
    }

    public String getsValor() {
        return this.sValor;
    }

    /**
     * Returns the raw code from the text constructor, not a drawable id as getIndicacion does.
     */
    public int getsIndicacion() {
        return this.sIndicacion;
    }

    public int getLluvia() {
        return this.lluvia;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Sensor)) {
            return false;
        }
        Sensor sensor = (Sensor) o;
        // Color, lluvia, indicacion and all String fields are ignored. Two text-form sensors with
        // the same dato and unidad are therefore equal whatever their strings, since all their
        // numbers are 0. Double.compare counts NaN as equal to NaN and tells 0.0 apart from -0.0.
        return Double.compare(sensor.getValor(), getValor()) == 0 && Double.compare(sensor.getMax(), getMax()) == 0 && Double.compare(sensor.getMin(), getMin()) == 0 && Double.compare(sensor.getMedia(), getMedia()) == 0 && getTs() == sensor.getTs() && getDato().equals(sensor.getDato()) && getUnidad().equals(sensor.getUnidad());
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal sensors always have the same hash.
        return Objects.hash(getDato(), getValor(), getUnidad(), getMax(), getMin(), getMedia(), getTs());
    }
}
