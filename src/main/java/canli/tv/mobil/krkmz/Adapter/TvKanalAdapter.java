/*
 * Shows a filterable list of TV channels, each row with a name, a description, a logo and a
 * favourite toggle stored through VeriTabani. The adapter keeps two lists: a full list that
 * filtering always searches, and a shown list that getCount, getItem and getView read. The filter
 * builds a new shown list off the main thread and swaps it in publishResults. Every bind asks the
 * database whether the channel is a favourite and sets the star icon. A click inserts or deletes
 * the channel's row and flips the icon.
 */
package canli.tv.mobil.krkmz.Adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import canli.tv.mobil.krkmz.Database.VeriTabani;
import canli.tv.mobil.krkmz.Models.TvListModel;
import canli.tv.mobil.krkmz.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class TvKanalAdapter extends BaseAdapter implements Filterable {

    private LayoutInflater mInflater;
    /**
     * Full channel list, assigned only in the constructor; filtering always searches this list,
     * never the shown one.
     */
    private List<TvListModel> kanal_listesi;
    /**
     * List the rows are drawn from; publishResults and resetData replace it, so a position refers
     * to this list.
     */
    private List<TvListModel> kanal_listesi_yeni;
    /**
     * Created on the first getFilter call and reused afterwards.
     */
    private Filter kanalFiltre;
    Context con;


        /**
         * Both lists start as the same object, so until a filter runs the shown list is the full
         * list; getView inflates with an inflater taken from context rather than mInflater.
         */
        public TvKanalAdapter(Activity activity, List<TvListModel> kanal_bilgileri,Context context) {
            mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            con = context;
            kanal_listesi = kanal_bilgileri;
            kanal_listesi_yeni = kanal_bilgileri;
        }




        @Override
        public int getCount() {
            return kanal_listesi_yeni.size();
        }

        @Override
        public TvListModel getItem(int position) {
            return kanal_listesi_yeni.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The ID is just the position in the shown list, so the same channel gets a different
            // ID after filtering.
            return position;
        }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Helper used to read the favourite state while binding; it is closed before getView
        // returns.
        final VeriTabani veriTabani = new VeriTabani(con);
        PlanetHolder holder=new PlanetHolder();
        if (convertView == null) { // if it's not recycled, initialize some attributes
            LayoutInflater inflater = (LayoutInflater) con
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; the four child views are looked up once and cached in the
            // holder tag.
            v = inflater.inflate(R.layout.tv_satiri, null);

            TextView txt = v.findViewById(R.id.txt_tv_baslik);
            TextView aciklama = v.findViewById(R.id.txt_aciklama);
            ImageView icon = v.findViewById(R.id.img_tv_ikon);
            ImageView favori = v.findViewById(R.id.img_tv_favori_ekle);

            holder.txt = txt;
            holder.icon = icon;
            holder.favori_ekle = favori;
            holder.aciklama = aciklama;

            v.setTag(holder);

        } else {
            holder=(PlanetHolder)v.getTag();
        }
        Log.v("POSIONNN ",position+"");
        final TvListModel p = kanal_listesi_yeni.get(position);
        // Recycled rows keep old values, so every field is set again on each bind.
        holder.txt.setText(p.getKanalAdi());
        holder.aciklama.setText(p.getAciklama());
        // Glide loads the logo asynchronously; if loading fails, the row shows tv_icon.
        Glide.with(con)
                .load(p.getKanalLogo())
                .error(R.drawable.tv_icon)
                .into(holder.icon);


        // favori durumuna gore ikonu ayarla
        if (veriTabani.kanalFavoriMi(p.getKanalNo()) == 2 ){
            // kanalFavoriMi returns 2 when at least one row holds this channel number and 1 when
            // none does. So 2 shows the favori drawable and 1 the favorieat drawable.
            renk_degistir(2,holder);
        }
        if (veriTabani.kanalFavoriMi(p.getKanalNo()) == 1 ){
            renk_degistir(1,holder);
        }
        // The anonymous listener can only capture final locals, so the holder is copied here.
        final PlanetHolder finalHolder = holder;
        // The listener is set again on each bind, so a recycled view always acts on the channel
        // now in that row.
        holder.favori_ekle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read again at click time, so the toggle follows what is stored now,
                // not what it was when the row was bound.
                VeriTabani veriTabani = new VeriTabani(con);
                Log.v("KANAL NO ",p.getKanalNo());
                // State 1 inserts a row and switches the icon to state 2; state 2 deletes every
                // row with this channel number and switches back to 1.
                if(veriTabani.kanalFavoriMi(p.getKanalNo()) == 1){
                    veriTabani.favoriKanalEkle(p.getKanalNo());
                    Toast.makeText(con,"KANAL fav\u0131ori eklendi",Toast.LENGTH_SHORT).show();
                    renk_degistir(2, finalHolder);
                }else if(veriTabani.kanalFavoriMi(p.getKanalNo()) == 2){
                    veriTabani.favorilerdenKaldir(p.getKanalNo());
                    Toast.makeText(con,"KANAL fav\u0131ori kald\u0131r\u0131ld\u0131",Toast.LENGTH_SHORT).show();
                    renk_degistir(1,finalHolder);
                }
                veriTabani.close();
            }
        });




        veriTabani.close();
        return v;
    }
    /**
     * State 1 shows favorieat and state 2 shows favori; any other value leaves the icon unchanged.
     * On API 21 and up, the theme-aware getDrawable overload is used.
     */
    void  renk_degistir(int durum,PlanetHolder holder){

        if(durum == 1){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                holder.favori_ekle.setImageDrawable(con.getResources().getDrawable(R.drawable.favorieat, con.getTheme()));
                else
            holder.favori_ekle.setImageDrawable(con.getResources().getDrawable(R.drawable.favorieat));
        }

        if(durum == 2){

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)

            holder.favori_ekle.setImageDrawable(con.getResources().getDrawable(R.drawable.favori,con.getTheme()));
                else
            holder.favori_ekle.setImageDrawable(con.getResources().getDrawable(R.drawable.favori));

        }


    }








        @Override
        public Filter getFilter() {
            if (kanalFiltre == null) {
                kanalFiltre = new KanalFiltrele();
            }
            return kanalFiltre;
        }



        /**
         * Points the shown list back at the full list. No notify call is made, so the rows change
         * only on the next refresh.
         */
        public void  resetData(){
            kanal_listesi_yeni = kanal_listesi;
        }



        private class KanalFiltrele extends Filter{

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults sonuclar = new FilterResults();

                // A null or empty constraint yields the full list.
                // This runs on a worker thread, so the result is built in its own list and the
                // shown one is swapped only in publishResults, on the main thread.
                if (constraint != null && constraint.length() != 0) {
                    List<TvListModel> suzulen = new ArrayList<TvListModel>();
                    for (final TvListModel p : kanal_listesi) {
                        // This is a case-insensitive prefix match on the channel name. For
                        // example, "tr" becomes "TR" and matches "TRT 1" but not "ATV".
                        if (p.getKanalAdi().toUpperCase().startsWith(constraint.toString().toUpperCase())) {
                            suzulen.add(p);
                        }
                    }

                    sonuclar.values = suzulen;
                    sonuclar.count = suzulen.size();

                } else {
                    sonuclar.values = kanal_listesi;
                    sonuclar.count = kanal_listesi.size();
                }


                return sonuclar;
            }





            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
               // With no matches the empty result is shown and the view is invalidated instead of
               // being told of a change, so getCount gives 0.
               if(results.count == 0){
                // The cast holds because performFiltering always puts a List of TvListModel into
                // values.
                kanal_listesi_yeni = (List<TvListModel>)results.values;
                notifyDataSetInvalidated();
               }else{
                kanal_listesi_yeni = (List<TvListModel>)results.values;
                notifyDataSetChanged();
                }
            }



        }














    /**
     * Caches a row's four child views in the view tag, so recycled rows skip findViewById.
     */
    private static class PlanetHolder {

        public ImageView icon;
        public ImageView favori_ekle;
        public TextView txt;
        public TextView aciklama;
    }

}
