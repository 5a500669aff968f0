/*
 * Binds a list of Item entries to RecyclerView rows, inflating a portrait or landscape row layout.
 * Taps on a row's picture and buttons go to one OnItemClickListener, with an option code and the
 * matching id. Buttons for a missing timelapse or live stream are hidden for each item during
 * binding. setOnItemClickListener must be called before any tap, since the click handlers call the
 * listener without a null check.
 */
package es.zenvarex.meteocaha;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
    /**
     * Marks an Item that has no timelapse, and is also sent as the unused id in click callbacks;
     * it has the same value as MainActivity.NOVIDEO.
     */
    private final String NOVIDEO = "0";
    /**
     * A livenum of 99 hides the live button; it has the same value as MainActivity.NOLIVE.
     */
    private final int NOLIVE = 99;
    private Context context;
    /**
     * Kept as given. getItemCount reads it directly, so the caller's changes appear only after the
     * adapter is notified.
     */
    private ArrayList<Item> itemList;
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        /**
         * photoid carries the camera id only for option 1, and videoid carries the timelapse id
         * only for options 2 and 3; the other slot gets "0".
         */
        void onItemClick(Item item, int option, String photoid, String videoid);
    }

    public ListAdapter(Context context, ArrayList<Item> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Orientation is read from the context's configuration each time a holder is created.
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_landscape, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Item item = itemList.get(position);
        // getImage returns a drawable resource id, not a bitmap.
        holder.photo.setImageDrawable(ContextCompat.getDrawable(context, item.getImage()));
        holder.description.setText(item.getDescription());
        // "0" means the item has no timelapse, so that button is hidden. A null timelapse id
        // throws here. A reused row shows the buttons again for an item that has them.
        if(item.getTimelapseJsonId().equals(NOVIDEO)) {
            // INVISIBLE rather than GONE keeps the button's space, so every row keeps the same
            // layout.
            holder.videoCamera.setVisibility(View.INVISIBLE);
        } else {
            holder.videoCamera.setVisibility(View.VISIBLE);
        }
        if(item.getLivenum() == NOLIVE) {
            holder.live.setVisibility(View.INVISIBLE);
        } else {
            holder.live.setVisibility(View.VISIBLE);
        }

        // Opciones: 1 foto, 2 timelapse, 3 directo
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(item, 1, item.getCamaraJsonId(), NOVIDEO );
            }
        });
        holder.photoCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(item, 1, item.getCamaraJsonId(), NOVIDEO );
            }
        });
        holder.videoCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(item, 2, NOVIDEO, item.getTimelapseJsonId());
            }
        });
        holder.live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live option sends the timelapse id, not the live number.
                onItemClickListener.onItemClick(item, 3, NOVIDEO, item.getTimelapseJsonId() );
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Looks up the row's views once per inflation. Both row layouts need every id used in binding,
     * or that field is null and binding throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView photo, photoCamera, videoCamera;
        public ImageView live;
        public TextView description, separator;
        public ViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.image);
            description = itemView.findViewById(R.id.image_description);
            live = itemView.findViewById(R.id.boton_live);
            separator = itemView.findViewById(R.id.separator);
            photoCamera = itemView.findViewById(R.id.boton_foto);
            videoCamera = itemView.findViewById(R.id.boton_timelapse);
        }
    }
}
