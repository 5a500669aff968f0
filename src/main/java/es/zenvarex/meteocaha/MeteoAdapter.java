/*
 * Shows the sensor rows in a RecyclerView, with the item at position 0 drawn as a header.
 * onBindViewHolder stores whether the position is 0 in the adapter-wide isHeader flag and then
 * calls bind. bind reads the current night mode into dark and fills either the header's string
 * fields or a sensor's numbers, unit, arrow and colours. List updates go through ListAdapter,
 * which compares old and new rows with DIFF_CALLBACK.
 */
package es.zenvarex.meteocaha;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import es.zenvarex.meteocaha.databinding.MeteoListDataBinding;

/**
 * Adaptador de la lista de datos
 */
public class MeteoAdapter extends androidx.recyclerview.widget.ListAdapter<Sensor, MeteoAdapter.MeteoViewHolder> {
    /**
     * Set before each bind: only the row at position 0 takes the header branch.
     */
    private boolean isHeader = true;
    /**
     * Recomputed at the start of every bind from the app's configuration, so it follows a
     * night-mode change on the next bind.
     */
    private boolean dark = false;
    /**
     * Used only to resolve colour resources.
     */
    private Context context;
    protected MeteoAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @NonNull
    @Override
    public MeteoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MeteoListDataBinding binding = MeteoListDataBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new MeteoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MeteoViewHolder holder, int position) {
        Sensor sensor = getItem(position);
        // isHeader is shared by all holders, so it must be set right before bind, which reads it.
        isHeader = position == 0;
        holder.bind(sensor);
    }

    class MeteoViewHolder extends RecyclerView.ViewHolder {
        private final MeteoListDataBinding binding;

        public MeteoViewHolder(MeteoListDataBinding meteoListDataBinding) {
            super(meteoListDataBinding.getRoot());
            this.binding = meteoListDataBinding;
        }

        public void bind(Sensor sens) {
            // Keeps only the night-mode bits of uiMode, taken from the app context rather than
            // from the holder's view.
            int currentNightMode = App.getContext().getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK;
            switch (currentNightMode)
            {
                case Configuration.UI_MODE_NIGHT_YES:
                    dark = true;
                    break;

                case Configuration.UI_MODE_NIGHT_NO:
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    dark = false;
                    break;
            }

            // Sensor rows show the doubles through String.valueOf, so 21.5 shows as 21.5 and 3
            // shows as 3.0. Label and value colours come from sensorColor.
            if(!isHeader){
                binding.descriptionText.setText(sens.getDato());
                binding.valueData.setText(String.valueOf(sens.getValor()));
                binding.maxData.setText(String.valueOf(sens.getMax()));
                binding.minData.setText(String.valueOf(sens.getMin()));
                binding.avgData.setText(String.valueOf(sens.getMedia()));
                binding.unitText.setText(sens.getUnidad());
                binding.arrow.setImageResource(sens.getIndicacion());
                sensorColor(sens.getDato(), sens.getColor());
            }
            else{
                // The header shows the Sensor's string fields and leaves descriptionText as it is.
                // In dark mode valueData turns white here, since sensorColor is not called for the
                // header.
                binding.valueData.setText(sens.getsValor());
                binding.maxData.setText(sens.getsMax());
                binding.minData.setText(sens.getsMin());
                binding.avgData.setText(sens.getsMedia());
                binding.unitText.setText(sens.getUnidad());
                binding.arrow.setImageResource(sens.getIndicacion());
                if (dark){
                    binding.valueData.setTextColor(context.getColor(R.color.white));
                }
                // Cleared so the flag reads as a sensor row until onBindViewHolder sets it again.
                isHeader = false;
            }
            // Applies to both branches. In light mode these four views keep whatever colour they
            // already have.
            if (dark){
                binding.maxData.setTextColor(context.getColor(R.color.white));
                binding.minData.setTextColor(context.getColor(R.color.white));
                binding.avgData.setTextColor(context.getColor(R.color.white));
                binding.unitText.setTextColor(context.getColor(R.color.white));
            }
            // Applies the pending binding changes now, during this bind, rather than at the next
            // frame.
            binding.executePendingBindings();
        }

        /**
         * Colour code 0 depends on dark mode, 1 turns the label and value orange, and 2 turns them
         * red. Any other code leaves both colours unchanged.
         */
        public void sensorColor(String dato, int color){
            switch (color){
                case 0:
                    if (dark){
                        binding.valueData.setTextColor(context.getColor(R.color.green));
                        binding.descriptionText.setTextColor(context.getColor(R.color.cyan));
                        break;
                    }
                    else{
                        binding.valueData.setTextColor(context.getColor(R.color.mediumgreen));
                        binding.descriptionText.setTextColor(context.getColor(R.color.blue));
                        break;
                    }

                case 1: //amarillo
                    binding.descriptionText.setTextColor(context.getColor(R.color.orange));
                    binding.valueData.setTextColor(context.getColor(R.color.orange));
                    break;

                case 2: //rojo
                    binding.descriptionText.setTextColor(context.getColor(R.color.red));
                    binding.valueData.setTextColor(context.getColor(R.color.red));
                    break;
            }
        }
    }

    /**
     * Any two rows count as the same item, so DiffUtil finds changes only through Sensor.equals in
     * areContentsTheSame, plus inserts or removals when the list length changes.
     */
    public static final DiffUtil.ItemCallback<Sensor> DIFF_CALLBACK = new DiffUtil.ItemCallback<Sensor>() {
        @Override
        public boolean areItemsTheSame(@NonNull Sensor oldItem, @NonNull Sensor newItem) {
            return true;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Sensor oldItem, @NonNull Sensor newItem) {
            return oldItem.equals(newItem);
        }
    };
}
