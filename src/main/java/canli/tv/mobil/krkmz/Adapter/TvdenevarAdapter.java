/*
 * Fills a list with broadcast rows. Each row has a channel name, a description, the value of
 * getKategoriNo in a third text field, and a logo loaded by Glide, with tv_icon shown if loading
 * fails. Data comes from a fixed list given at construction.
 */
package canli.tv.mobil.krkmz.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import canli.tv.mobil.krkmz.Models.TvdenevarModel;
import canli.tv.mobil.krkmz.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class TvdenevarAdapter extends BaseAdapter {

    Context context;

    private LayoutInflater mInflater;
    private List<TvdenevarModel> kanal_listesi;

    /**
     * The activity is kept as the Glide context and supplies the inflater used for every row.
     */
    public TvdenevarAdapter(Activity activity,List<TvdenevarModel> kanal_bilgileri) {
        mInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context = activity;
        kanal_listesi = kanal_bilgileri;
    }



    @Override
    public int getCount() {
        return kanal_listesi.size();
    }


    @Override
    public TvdenevarModel getItem(int position) {
        return kanal_listesi.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View satirView;

        // A new row is inflated on every call and convertView is ignored, so views are not
        // recycled.
        satirView = mInflater.inflate(R.layout.tv_de_nevar_satiri,null);

        TextView txt_adi = satirView.findViewById(R.id.textView1);
        TextView txt_aciklama = satirView.findViewById(R.id.textView2);
        TextView txt_zaman = satirView.findViewById(R.id.textView3);
        ImageView img_logo = satirView.findViewById(R.id.imageView1);


        TvdenevarModel yayin = kanal_listesi.get(position);   //POSİTİON İLE ŞUAN DEĞİŞTİĞİMİZ YANİ SATIR ARASINDA HESAPLAMA YAPILIYOR

        txt_adi.setText(yayin.getKanalAdi());
        txt_aciklama.setText(yayin.getAciklama());
          // The third text field, textView3, shows the model's getKategoriNo value.
          txt_zaman.setText(yayin.getKategoriNo());


        Glide.with(context)
                .load(yayin.getKanalLogo())
                .error(R.drawable.tv_icon)
                .into(img_logo);


        return satirView;
    }
}
