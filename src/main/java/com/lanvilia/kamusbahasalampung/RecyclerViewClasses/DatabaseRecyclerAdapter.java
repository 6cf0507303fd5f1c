/*
 * Binds a list of Indonesian-to-Lampung entries to RecyclerView rows. Each row is either a
 * dictionary entry, which shows both dialect forms with labels, or a status row with id 0 and one
 * of two fixed Indonesian messages. A tap on the first message opens SinkronisasiDataActivity, and
 * a tap on the second opens a web form in a browser. The list is stored as passed, so the caller's
 * later changes to it appear only after the adapter is notified.
 */
package com.lanvilia.kamusbahasalampung.RecyclerViewClasses;

import android.content.Context;
import android.content.Intent;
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

public class DatabaseRecyclerAdapter extends RecyclerView.Adapter<DatabaseRecyclerAdapter.DatabaseViewHolder>{

    /**
     * Read by both getItemCount and onBindViewHolder, so a position is always checked against the
     * same list.
     */
    ArrayList<ModelClass_IndonesiaLampung> objModelClassArrayList;
    /**
     * Needed only by the second status row, which starts the browser from this context and not
     * from the clicked view.
     */
    public Context context;

    public DatabaseRecyclerAdapter(ArrayList<ModelClass_IndonesiaLampung> objModelClassArrayList, Context context) {
        this.objModelClassArrayList = objModelClassArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public DatabaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.element_indonesia_lampung,parent,false);
        return new DatabaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DatabaseViewHolder holder, int position) {
        // A status row must have id 0 and exactly one of the two messages; an id-0 row with any
        // other text is bound as a normal entry.
        ModelClass_IndonesiaLampung objModelClass= objModelClassArrayList.get(position);
        // Rows with id 0 carry status messages instead of dictionary entries
        if (objModelClass.getId() == 0 && objModelClass.getIndonesia().equals("Tidak Ditemukan Data Kamus")){
            holder.Indonesia.setText(objModelClass.getIndonesia());
            // In status rows the dialect A field carries the second message line and is shown
            // without the "Dialek A" prefix.
            holder.Lampung_a.setText(objModelClass.getLampung_dialek_a());

            // The message uses only the first two lines, so the dialect O line is hidden.
            holder.Lampung_o.setVisibility(View.GONE);
            holder.kotakKlik.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity( new Intent(v.getContext(), SinkronisasiDataActivity.class));
                }
            });
        }else if (objModelClass.getId() == 0 && objModelClass.getIndonesia().equals("Kata yang dicari belum tersedia!")){
            holder.Indonesia.setText(objModelClass.getIndonesia());
            holder.Lampung_a.setText(objModelClass.getLampung_dialek_a());
            holder.Lampung_o.setVisibility(View.GONE);
            holder.kotakKlik.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://docs.google.com/forms/d/e/YOUR_INDONESIA_LAMPUNG_FORM_ID/viewform?usp=sf_link"));
                    // FLAG_ACTIVITY_NEW_TASK lets the stored context start the browser even when
                    // it is not an Activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            });
        }
        else {
            holder.Indonesia.setText(objModelClass.getIndonesia());
            holder.Lampung_a.setText("Dialek A : "+objModelClass.getLampung_dialek_a());
            holder.Lampung_o.setText("Dialek O : "+objModelClass.getLampung_dialek_o());
            // A recycled holder may have had the dialect O line hidden by a status row.
            holder.Lampung_o.setVisibility(View.VISIBLE);
            // The empty listener replaces any listener left by a status row on a recycled holder,
            // so tapping an entry does nothing.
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
        TextView Indonesia,Lampung_a,Lampung_o,Aksara;
        LinearLayout kotakKlik;
        /**
         * The child views are looked up once per holder, so each later bind only sets their text
         * and visibility.
         */
        public DatabaseViewHolder(@NonNull View itemView) {
            super(itemView);
            Indonesia= itemView.findViewById(R.id.sr_indonesia);
            Lampung_a= itemView.findViewById(R.id.sr_lampung_a);
            Lampung_o= itemView.findViewById(R.id.sr_lampung_o);
            kotakKlik= itemView.findViewById(R.id.kotak_klik);
        }
    }
}
