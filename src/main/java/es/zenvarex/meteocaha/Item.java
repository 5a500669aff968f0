/*
 * Holds one camera list entry, set once in the constructor and read through getters. ListAdapter
 * treats a timelapse id of "0" and a live number of 99 as absent.
 */
package es.zenvarex.meteocaha;

public class Item {
    int imageId, livenum;
    String description, camaraJsonId, timelapseJsonId;

    /**
     * Description comes last, after both ids, unlike the field order.
     */
    public Item(int imageId, int livenum, String camaraJsonId, String timelapseJsonId, String description) {
        this.imageId = imageId;
        this.livenum = livenum;
        this.camaraJsonId = camaraJsonId;
        this.timelapseJsonId = timelapseJsonId;
        this.description = description;
    }

    public int getImage(){
        return imageId;
    }

    public String getDescription() {
        return description;
    }

    public int getLivenum(){
        return livenum;
    }

    public String getCamaraJsonId() {return camaraJsonId;    }

    public String getTimelapseJsonId() {
        return timelapseJsonId;
    }
}
