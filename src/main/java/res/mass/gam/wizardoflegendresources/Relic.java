/*
 * Holds one relic's description, type, cost and pool as strings and builds the shared relic
 * catalogue from the bundled JSON asset. getRelic_list loads on the first call and then returns
 * the same static array. loadRelics reads datas/relics.json, parses its "relics" array and creates
 * one Relic per entry in file order.
 */
package res.mass.gam.wizardoflegendresources;

import android.app.Activity;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Relic extends BasicItem {
    /**
     * Public and static, so code elsewhere can read or replace it directly. It is null until the
     * first load and non-null afterwards, even after a failed read or parse.
     */
    public static Relic[] relic_list;

    String description;
    String type;
    String cost;
    String pool;

    public Relic(String name, String description, String type, String cost, String pool, String image){
        super(image,name);
        this.description = description;
        this.type = type;
        this.cost = cost;
        this.pool = pool;
    }

    public String toString(){
        StringBuilder res = new StringBuilder();
        res.append("Description : ");
        res.append(description);
        res.append("\n");
        res.append("Type : ");
        res.append(type);
        res.append("\n");
        res.append("Cost : ");
        res.append(cost);
        res.append("\n");
        res.append("Pool : ");
        res.append(pool);
        res.append("\n");
        return res.toString();
    }

    public static void loadRelics(Activity act){
        int nbRelics = 0;

        // Starts empty so that failures below still leave a non-null list, which stops
        // getRelic_list from loading again.
        relic_list = new Relic[nbRelics];
        StringBuilder text = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(act.getAssets().open("datas/relics.json")));
            String line;

            // Joins the file back into one string. An IOException leaves only the text read so
            // far, and an empty string then fails in the JSONObject constructor, which is caught.
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            br.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        String jsonstr = text.toString();
        try {
            JSONObject obj = new JSONObject(jsonstr);
            JSONArray relic_array = obj.getJSONArray("relics");
            nbRelics = relic_array.length();
            // Sized from the array length before parsing, so an entry missing a key stops the loop
            // and leaves that slot and all later ones null.
            relic_list = new Relic[nbRelics];

            for(int i=0 ; i < nbRelics;i++){
                JSONObject entry = relic_array.getJSONObject(i);
                relic_list[i]=new Relic(
                        entry.getString("Name"),
                        entry.getString("Description"),
                        entry.getString("Type"),
                        entry.getString("Cost"),
                        entry.getString("Pool"),
                        entry.getString("Image"));
            }

        }catch (JSONException e ){
            e.printStackTrace();
        }
        Log.d("loading relics","done");
    }

    /**
     * Lazy accessor: the Activity supplies assets only when the list is still null.
     */
    public static Relic[] getRelic_list(Activity act){
        if(relic_list==null)
            loadRelics(act);
        return relic_list;
    }
}
