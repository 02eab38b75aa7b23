/*
 * Holds one arcana's stats as display strings and builds the shared catalogue of arcanas from the
 * app's bundled JSON asset. Callers go through getArcana_list, which loads on the first call and
 * then hands back the same static array. loadArcanas reads datas/arcanas.json as text, parses its
 * "arcanas" array and creates one Arcana per entry in file order.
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

public class Arcana extends BasicItem {

    String Description;
    String Element;
    String Type;
    String DamageDam;
    String CooldownCD;
    String KnockbackKB;
    String DurationDur;
    String CostGem;
    String CostGold;
    String Pool;

    /**
     * Null until the first load. After loadArcanas runs it is never null again, even when reading
     * or parsing fails, so getArcana_list does not retry a failed load.
     */
    private static Arcana[] arcana_list;

    /**
     * Parameter order differs from the superclass: name comes first here but is passed to
     * BasicItem second, and image, the last argument here, goes first.
     */
    public Arcana(String name, String description, String element, String type, String damage, String cooldown, String knockback, String duration, String cost_gem, String cost_gold, String pool, String image){
        super(image,name);
        Description = description;
        Element = element;
        Type = type;
        DamageDam = damage;
        CooldownCD = cooldown;
        KnockbackKB = knockback;
        DurationDur = duration;
        CostGem = cost_gem;
        CostGold = cost_gold;
        Pool = pool;
    }

    /**
     * Puts each stat on its own line with labels that match the JSON keys; name and image are not
     * included.
     */
    public String toString(){
        StringBuilder res = new StringBuilder();
        res.append("Description : ");
        res.append(Description);
        res.append("\n");
        res.append("Element : ");
        res.append(Element);
        res.append("\n");
        res.append("Type : ");
        res.append(Type);
        res.append("\n");
        res.append("DamageDam : ");
        res.append(DamageDam);
        res.append("\n");
        res.append("CooldownCD : ");
        res.append(CooldownCD);
        res.append("\n");
        res.append("KnockbackKB : ");
        res.append(KnockbackKB);
        res.append("\n");
        res.append("DurationDur : ");
        res.append(DurationDur);
        res.append("\n");
        res.append("CostGem : ");
        res.append(CostGem);
        res.append("\n");
        res.append("CostGold : ");
        res.append(CostGold);
        res.append("\n");
        res.append("Pool : ");
        res.append(Pool);
        res.append("\n");
        return res.toString();
    }

    public static void loadArcanas(Activity act){
        int nbArcanas = 0;

        // Starts from an empty array so a failed read or parse leaves an empty list rather than
        // null.
        arcana_list = new Arcana[nbArcanas];
        StringBuilder text = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(act.getAssets().open("datas/arcanas.json")));
            String line;

            // Lines are rejoined with newlines. On an IOException the buffer keeps whatever was
            // read before it, and an empty buffer makes the JSONObject constructor below throw,
            // which is caught.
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
            JSONArray arcana_array = obj.getJSONArray("arcanas");
            nbArcanas = arcana_array.length();
            // The array is sized before any entry is parsed. If, say, entry 3 of 10 lacks one of
            // the keys, getString throws, the loop stops, and slots 3 to 9 stay null while the
            // array keeps length 10.
            arcana_list = new Arcana[nbArcanas];

            for(int i=0 ; i < nbArcanas;i++){
                JSONObject entry = arcana_array.getJSONObject(i);
                arcana_list[i]=new Arcana(
                        entry.getString("Name"),
                        entry.getString("Description"),
                        entry.getString("Element"),
                        entry.getString("Type"),
                        entry.getString("DamageDam"),
                        entry.getString("CooldownCD"),
                        entry.getString("KnockbackKB"),
                        entry.getString("DurationDur"),
                        entry.getString("CostGem"),
                        entry.getString("CostGold"),
                        entry.getString("Pool"),
                        entry.getString("Image"));
            }

        }catch (JSONException e ){
            e.printStackTrace();
        }
        Log.d("loading arcanas","done");
    }

    /**
     * The Activity is used only for its assets, and only when no list has been loaded yet; later
     * calls ignore it.
     */
    public static Arcana[] getArcana_list(Activity act){
        if(arcana_list==null)
            loadArcanas(act);
        return arcana_list;
    }
}
