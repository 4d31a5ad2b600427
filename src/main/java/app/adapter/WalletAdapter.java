/*
 * Binds the PayItem rows of a wallet price list into CountItemBinding views. Each row shows a coin
 * icon chosen by its position, the title with an x in front, and the price as an integer. The
 * row's frame gets a PayItemClickListener2 that carries the adapter, the binding, the item and the
 * position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.PayItem;

import app.ui.base.BaseListAdapter;
import app.ui.binding2.CountItemBinding;

public final class WalletAdapter extends BaseListAdapter<CountItemBinding, PayItem> {

    public WalletAdapter(Context context) {
        super(context);
    }

    @Override public CountItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_wallet, parent, false);
        if (attachToRoot) parent.addView(view);
        CountItemBinding binding = CountItemBinding.bind(view);
        return binding;
    }

    @Override public CountItemBinding createHolder(View view) {
        CountItemBinding binding = CountItemBinding.bind(view);
        return binding;
    }

    @Override public void bindItem(CountItemBinding binding, PayItem payItem, int position) {
        // Both branches hide textB; the is_first branch also fills its text.
        if (payItem.is_first()==1) {
            binding.textB.setText(payItem.getCenter_info());
            binding.textB.setVisibility(View.GONE);
        }else {
            binding.textB.setVisibility(View.GONE);
        }
        String priceStr = payItem.getPrice();
        // A null price shows as 0, while a non-integer string such as a decimal makes parseInt
        // throw NumberFormatException.
        int priceInt = 0;
        if (priceStr!=null){
            priceInt = Integer.parseInt(priceStr);
        }
        // The check holds for any position inside the list, e.g. with 3 items, positions 0 to 2
        // pass.
        if (items.size()>=position+1) {
            // Positions 0 to 5 map to icon_coin_1 through icon_coin_6, and every later row reuses
            // icon_coin_6.
            switch (position) {
                case 0: binding.imageA.setImageResource(R.mipmap.icon_coin_1);break;
                case 1: binding.imageA.setImageResource(R.mipmap.icon_coin_2);break;
                case 2: binding.imageA.setImageResource(R.mipmap.icon_coin_3);break;
                case 3: binding.imageA.setImageResource(R.mipmap.icon_coin_4);break;
                case 4: binding.imageA.setImageResource(R.mipmap.icon_coin_5);break;
                case 5: binding.imageA.setImageResource(R.mipmap.icon_coin_6);break;
                default: binding.imageA.setImageResource(R.mipmap.icon_coin_6);break;
            }
        }
        String countStr = "x"+ payItem.getTitle();
        binding.textA.setText(countStr);
        binding.textC.setText(String.valueOf(priceInt));
        binding.frame.setOnClickListener(new PayItemClickListener2(this, binding, payItem, position));
    }
}
