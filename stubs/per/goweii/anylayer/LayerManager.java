// Stand-in for AnyLayer's LayerManager callbacks.
package per.goweii.anylayer;

import android.view.View;

public class LayerManager {

    public interface IDataBinder {
        void bind(AnyLayer anyLayer);
    }

    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }
}
