/*
 * Binds a list of Lampung-to-Indonesian entries to RecyclerView rows. It shows the Lampung word,
 * the labelled Indonesian meaning and, when present, the script form in a bundled Lampung font.
 * Rows with id 0 and one of two fixed messages in the Lampung field are status rows: one opens
 * SinkronisasiDataActivity on tap, the other opens a web form in a browser. Status detection reads
 * the Lampung field, whereas the Indonesian-to-Lampung adapter reads the Indonesian field.
 */
package com.lanvilia.kamusbahasalampung.RecyclerViewClasses;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.kamusbahasalampung.R;
import com.lanvilia.kamusbahasalampung.SinkronisasiDataActivity;

import java.util.ArrayList;

public class DatabaseRecyclerAdapterLampungIndonesia extends RecyclerView.Adapter<DatabaseRecyclerAdapterLampungIndonesia.DatabaseViewHolder>{

    ArrayList<ModelClass_LampungIndonesia_A_O> objModelClassArrayList;
    /**
     * Used for both the font asset lookup on every bind and the browser launch from the second
     * status row.
     */
    public Context context;
    public DatabaseRecyclerAdapterLampungIndonesia(ArrayList<ModelClass_LampungIndonesia_A_O> objModelClassArrayList, Context context) {
        this.objModelClassArrayList = objModelClassArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public DatabaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.element_lampung_indonesia,parent,false);
        return new DatabaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DatabaseViewHolder holder, int position) {
        ModelClass_LampungIndonesia_A_O objModelClass= objModelClassArrayList.get(position);
        // The font is loaded from app assets at each bind, but it is applied only when an entry
        // has a non-empty script value.
        Typeface typeface= Typeface.createFromAsset(context.getAssets(),"font/kaganga_lampung_21.ttf");
        // Rows with id 0 carry status messages instead of dictionary entries
        if (objModelClass.getId() == 0 && objModelClass.getLampung().equals("Tidak Ditemukan Data Kamus")) {
            holder.Lampung.setText(objModelClass.getLampung());
            holder.Indonesia.setText(objModelClass.getIndonesia());

            // Status rows carry no script text, so that line is hidden.
            holder.Aksara.setVisibility(View.GONE);
            holder.kotakKlik.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity( new Intent(v.getContext(), SinkronisasiDataActivity.class));
                }
            });
        }else if (objModelClass.getId() == 0 && objModelClass.getLampung().equals("Kata yang dicari belum tersedia!")){
            holder.Lampung.setText(objModelClass.getLampung());
            holder.Indonesia.setText(objModelClass.getIndonesia());
            holder.Aksara.setVisibility(View.GONE);
            holder.kotakKlik.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://docs.google.com/forms/d/e/YOUR_LAMPUNG_INDONESIA_FORM_ID/viewform?usp=sf_link"));
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // FLAG_ACTIVITY_NEW_TASK allows the stored context to start the browser even
                    // when it is not an Activity.
                    context.startActivity(i);
                }
            });
        }else{
            holder.Lampung.setText(objModelClass.getLampung());
            // Only entries get the "Indonesia : " prefix; status rows show their second message
            // line as it is.
            holder.Indonesia.setText("Indonesia : "+objModelClass.getIndonesia());
            // getAksara must not be null, because equals is called on it directly; an empty string
            // is the only value that hides the script line.
            if (objModelClass.getAksara().equals("")){
                holder.Aksara.setVisibility(View.GONE);
            }else if (!objModelClass.getAksara().equals("")){
                // Visibility is set back explicitly because a recycled holder may still have the
                // line hidden from a status row or an empty entry.
                holder.Aksara.setVisibility(View.VISIBLE);
                holder.Aksara.setText(objModelClass.getAksara());
                holder.Aksara.setTypeface(typeface);
            }
            // The empty listener clears any click behaviour a recycled holder kept from a status
            // row.
            holder.kotakKlik.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return objModelClassArrayList.size();
    }

    public static class DatabaseViewHolder extends RecyclerView.ViewHolder{
        TextView Lampung,Indonesia,Aksara;
        LinearLayout kotakKlik;
        /**
         * The views are looked up once per holder; the sr_aksara view is the one that receives the
         * Lampung font.
         */
        public DatabaseViewHolder(@NonNull View itemView) {
            super(itemView);
            Lampung= itemView.findViewById(R.id.sr_lampung);
            Indonesia= itemView.findViewById(R.id.sr_indonesia);
            Aksara= itemView.findViewById(R.id.sr_aksara);
            kotakKlik= itemView.findViewById(R.id.kotak_klik);
        }
    }
}
