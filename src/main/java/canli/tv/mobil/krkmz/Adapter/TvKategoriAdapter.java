/*
 * Fills a list with category rows. Each row has a category name and a logo loaded by Glide, with
 * tv_icon shown if loading fails. Rows come from a fixed list given at construction.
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

import canli.tv.mobil.krkmz.Models.TvKategoriModel;
import canli.tv.mobil.krkmz.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class TvKategoriAdapter extends BaseAdapter {

    Context context;

    private LayoutInflater mInflater;
    private List<TvKategoriModel> kanal_listesi;

    /**
     * The activity doubles as the Glide context, so image loads follow that activity's lifecycle.
     */
    public TvKategoriAdapter(Activity activity,List<TvKategoriModel> kanal_bilgileri) {
        mInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context = activity;
        kanal_listesi = kanal_bilgileri;
    }



    @Override
    public int getCount() {
        return kanal_listesi.size();
    }


    @Override
    public TvKategoriModel getItem(int position) {
        return kanal_listesi.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The ID is the row position, and the list never changes after construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View satirView;

        // A new row is inflated on every call and convertView is ignored, so scrolling creates
        // fresh views instead of reusing old ones.
        satirView = mInflater.inflate(R.layout.kategori_satiri,null);

        TextView txt_adi = satirView.findViewById(R.id.txt_tv_baslik);
         ImageView img_logo = satirView.findViewById(R.id.img_tv_ikon);


        TvKategoriModel kategori = kanal_listesi.get(position);   //POSİTİON İLE ŞUAN DEĞİŞTİĞİMİZ YANİ SATIR ARASINDA HESAPLAMA YAPILIYOR

        txt_adi.setText(kategori.getKategoriAdi());
        Glide.with(context)
                .load(kategori.getKanalLogo())
                .error(R.drawable.tv_icon)
                .into(img_logo);


        return satirView;
    }
}
