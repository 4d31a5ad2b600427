/*
 * Shows VIP comment rows whose avatar, nickname and text come from fixed local data, not from the
 * bound String items. setLists stores the given list through the base class, fills five fixed
 * nicknames and five fixed comments, and refreshes the view. bindItem indexes those lists by row
 * position, so a sixth row would make get() throw IndexOutOfBoundsException.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.view.widget.StretchTextView;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseListAdapter;
import app.ui.binding2.ItemVipCommentBinding;

public final class VipCommentAdapter extends BaseListAdapter<ItemVipCommentBinding, String> {
    public ArrayList<String> nicknames;
    public ArrayList<String> contentList;

    public VipCommentAdapter(Context context) {
        super(context);
    }

    @Override public ItemVipCommentBinding inflateBinding(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_vip_comment, parent, false);
        if (attachToRoot) parent.addView(view);
        ItemVipCommentBinding binding = ItemVipCommentBinding.bind(view);
        return binding;
    }

    @Override public ItemVipCommentBinding createHolder(View view) {
        ItemVipCommentBinding binding = ItemVipCommentBinding.bind(view);
        return binding;
    }

    @Override public void bindItem(ItemVipCommentBinding binding, String data, int position) {
        // The avatar is looked up by name at runtime, e.g. position 0 gives icon_vip_avatar_1 in
        // mipmap; getIdentifier returns 0 when no resource has that name.
        String uri = "icon_vip_avatar_"+(position+1);
        int imageResource = getContext().getResources().getIdentifier(uri, "mipmap", getContext().getPackageName());
        binding.avatar.setImageResource(imageResource);
        // Only rows 1 and 4 set the star image; the other rows do not reset it.
        if (position==1||position==4){
            binding.image.setImageResource(R.mipmap.icon_vip_star);
        }
        if (nicknames!=null) {
            binding.tvNickName.setText(nicknames.get(position));
        }
        if (contentList!=null){
            StretchTextView bv = binding.bv;
            bv.setContent(contentList.get(position));
            binding.bv.setMax(3);
            binding.bv.setSuffix("展开");
            binding.bv.setSuffixColor(R.color.colorOrange);
        }
    }

    @Override public void setLists(List<String> lists) {
        super.setLists(lists);
        // Both lists are rebuilt on every call in the same order, so row i pairs nicknames[i] with
        // contentList[i].
        nicknames = new ArrayList<>();
        nicknames.add("追漫达人");
        nicknames.add("深夜书虫");
        nicknames.add("漫画爱好者");
        nicknames.add("读者一号");
        nicknames.add("书友2048");
        contentList = new ArrayList<>();
        contentList.add("yyds强烈推荐，漫画更新及时，找了很久的漫画在这里看到了~");
        contentList.add("绝了，这漫画APP牛，我！！！爱！！！了！！！");
        contentList.add("老司机表示很棒，是我们lsp的最爱没错了~");
        contentList.add("太妙了。这是什么神仙APP，我磕了！");
        contentList.add("口水流了一地了，真的很到位啊，哈哈！");
        notifyDataSetChanged();
    }
}
