/*
 * Builds a grid of twelve camera tiles on top of MainActivity's setup and sends taps to the
 * inherited photo, timelapse and live video screens. onCreate picks a layout and a column count
 * from the screen orientation. It then fills a list of Item objects that pair each tile's drawable
 * and description with its live number, photo id and timelapse id, and hands the list to a
 * ListAdapter. The adapter's click listener reports the chosen action as position 1, 2 or 3, and
 * the matching id is read back from the clicked Item.
 */
package es.zenvarex.meteocaha;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ExtendedActivity extends MainActivity
{
    /**
     * Photo ids do not follow compass order (east is "8", west "3"), so match them by name.
     */
    private final String CAMARAJSONIDNORTE = "1";
    private final String CAMARAJSONIDSUR = "2";
    private final String CAMARAJSONIDESTE = "8";
    private final String CAMARAJSONIDOESTE = "3";
    private final String CAMARAJSONIDNORESTE = "5";
    private final String CAMARAJSONIDNOROESTE = "4";
    private final String CAMARAJSONIDSURESTE ="6";
    private final String CAMARAJSONIDSUROESTE = "7";
    private final String CAMARAJSONIDSOLAR = "9";
    private final String CAMARAJSONIDLN2 = "10";
    private final String CAMARAJSONIDSNOWCAM = "11"; //snowcam
    private final String CAMARAJSONIDGAWCAM = "12"; //gawcam

    //Cámaras timelapse
    private final String TIMELAPSEJSONIDNORTE = "101";
    /**
     * Timelapse ids run from 101 to 111, with snowcam at 109 before solar at 110; LN2 has none.
     */
    private final String TIMELAPSEJSONIDSUR = "102";
    private final String TIMELAPSEJSONIDESTE = "103";
    private final String TIMELAPSEJSONIDOESTE = "104";
    private final String TIMELAPSEJSONIDNORESTE = "105";
    private final String TIMELAPSEJSONIDNOROESTE = "106";
    private final String TIMELAPSEJSONIDSURESTE ="107";
    private final String TIMELAPSEJSONIDSUROESTE = "108";
    private final String TIMELAPSEJSONIDSNOWCAM = "109"; //snowcam
    private final String TIMELAPSEJSONIDSOLAR = "110";
    private final String TIMELAPSEJSONIDGAWCAM = "111";

    //Cámaras Live
    private final int LIVENORTE = 0;
    /**
     * Live numbers are 0 to 7 for the eight directions, then 9 and 10; 8 is not used in this list.
     */
    private final int LIVESUR = 1;
    private final int LIVEESTE = 2;
    private final int LIVEOESTE = 3;
    private final int LIVENORESTE = 4;
    private final int LIVENOROESTE = 5;
    private final int LIVESURESTE = 6;
    private final int LIVESUROESTE = 7;
    /**
     * NOLIVE marks cameras without live video.
     */
    private final int LIVESOLAR = NOLIVE;
    /**
     * Solar and LN2 hold the same value, so the NOLIVE check below treats both alike.
     */
    private final int LIVELN2 = NOLIVE;
    private final int LIVESNOWCAM = 9; //snowcam
    private final int LIVEGAWCAM = 10; //gawcam

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Runs MainActivity's setup first; the setContentView below then replaces any layout set
        // earlier.
        super.onCreate(savedInstanceState);

        //Obtenemos orientación de la pantalla para el número de columnas
        final int orientation = getResources().getConfiguration().orientation;
        GridLayoutManager lLayout;
        // Every orientation other than portrait, including undefined, takes the 4-column landscape
        // branch.
        if (orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            setContentView(R.layout.activity_extended);
            lLayout = new GridLayoutManager(this, 2);
        }
        else
        {
            setContentView(R.layout.activity_extended_landscape);
            lLayout = new GridLayoutManager(this,4);
        }

        // Both layouts must contain main_view, or rView is null and the next call throws.
        RecyclerView rView = findViewById(R.id.main_view);
        rView.setLayoutManager(lLayout);
        // List order is grid order: twelve tiles fill 6 rows at 2 columns or 3 rows at 4 columns.
        ArrayList<Item> items = new ArrayList<Item>();
        items.add(new Item(R.drawable.item_norte,LIVENORTE,CAMARAJSONIDNORTE,TIMELAPSEJSONIDNORTE,getString(R.string.descripcion_norte))); //Norte
        items.add(new Item(R.drawable.item_sur,LIVESUR,CAMARAJSONIDSUR,TIMELAPSEJSONIDSUR,getString(R.string.descripcion_sur))); //Sur
        items.add(new Item(R.drawable.item_este,LIVEESTE,CAMARAJSONIDESTE,TIMELAPSEJSONIDESTE,getString(R.string.descripcion_este))); //Este
        items.add(new Item(R.drawable.item_oeste,LIVEOESTE,CAMARAJSONIDOESTE,TIMELAPSEJSONIDOESTE,getString(R.string.descripcion_oeste))); //Oeste
        items.add(new Item(R.drawable.item_noreste,LIVENORESTE,CAMARAJSONIDNORESTE,TIMELAPSEJSONIDNORESTE,getString(R.string.descripcion_noreste))); //NorEste
        items.add(new Item(R.drawable.item_noroeste,LIVENOROESTE,CAMARAJSONIDNOROESTE,TIMELAPSEJSONIDNOROESTE,getString(R.string.descripcion_noroeste))); //NorOeste
        items.add(new Item(R.drawable.item_sureste,LIVESURESTE,CAMARAJSONIDSURESTE,TIMELAPSEJSONIDSURESTE,getString(R.string.descripcion_sureste))); //Sureste
        items.add(new Item(R.drawable.item_suroeste,LIVESUROESTE,CAMARAJSONIDSUROESTE,TIMELAPSEJSONIDSUROESTE,getString(R.string.descripcion_suroeste))); //Suroeste
        items.add(new Item(R.drawable.item_solar,LIVESOLAR,CAMARAJSONIDSOLAR,TIMELAPSEJSONIDSOLAR,getString(R.string.descripcion_solar))); //Solar
        // LN2 has no timelapse, so it passes NOVIDEO as its timelapse id.
        items.add(new Item(R.drawable.item_ln2,LIVELN2,CAMARAJSONIDLN2,NOVIDEO,getString(R.string.descripcion_ln2))); //Nitrogeno liquido
        items.add(new Item(R.drawable.item_snowcam,LIVESNOWCAM,CAMARAJSONIDSNOWCAM,TIMELAPSEJSONIDSNOWCAM,getString(R.string.descripcion_snowcam))); //Snowcam
        items.add(new Item(R.drawable.item_gawcam,LIVEGAWCAM,CAMARAJSONIDGAWCAM,TIMELAPSEJSONIDGAWCAM,getString(R.string.descripcion_gawcam))); //Gawcam
        ListAdapter lAdaptador = new ListAdapter(this, items);
        rView.setAdapter(lAdaptador);
        // Captured so the anonymous listener can pass the activity; inside it, this would be the
        // listener.
        final Context context = this;
        lAdaptador.setOnItemClickListener(new ListAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(Item item, int position, String camaraJsonId, String timelapseJsonId)
            {
                // position here is the action code, not the tile index; any value other than 1, 2
                // or 3 does nothing.
                switch(position)
                {
                    case 1: //Foto
                        // The id comes from the clicked Item; tapping photo on the east tile calls
                        // showPhoto("8", context).
                        showPhoto(item.getCamaraJsonId(), context);
                        break;
                    case 2: //Timelapse
                        // East gives "103"; LN2 passes its NOVIDEO value.
                        showTimeLapse(item.getTimelapseJsonId(), context);
                        break;
                    case 3: //Video en directo
                        int livenum = item.getLivenum();
                        // NOLIVE equals both LIVESOLAR and LIVELN2, so live video is skipped for
                        // those two tiles.
                        if (livenum == NOLIVE)
                        {
                            //Cámara solar z-light / nitrogeno liquido - No disponemos de video en directo para estas cámaras
                        }
                        else
                        {
                            // For example, the snowcam tile calls showVideo(9, context).
                            showVideo(livenum,context);
                        }
                        break;
                }
            }
        });
    }
}
