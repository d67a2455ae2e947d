/*
 * Recommends a Wi-Fi channel from a list of scan results by estimating how loaded each of channels
 * 1 to 13 is. The constructor drops networks whose SSID matches the caller's own. It turns each
 * remaining result into a TablaCanal entry, maps its signal level to a 0–1 power weight with
 * obtenerP, and spreads that weight over nearby channels with the 20 MHz distance weights. It then
 * sums these spreads per channel into resultadoCalculo and picks the least loaded of channels 1, 6
 * and 11. The other helpers read the same tablaCanal and resultadoCalculo state, so they only work
 * after the constructor has finished.
 */
package com.lordalin.es.miwifi.opimization;

import android.net.wifi.ScanResult;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AlgoritmoCanalRecomendado {


    /**
     * Result of the constructor's choice as a decimal string; in practice "1", "6" or "11".
     */
    private String CanalRecomendado = "";
    /**
     * One entry per scan result that was not filtered out as the caller's own network.
     */
    private ArrayList<TablaCanal> tablaCanal;
    private ArrayList<Float> tablaCoefExpectral;
    /**
     * Thirteen summed loads; index i holds channel i+1.
     */
    private ArrayList<Float> resultadoCalculo;
    /**
     * Weight by channel distance: same channel 1, one away 0.75, down to 0 at five or more
     * channels away.
     */
    private static final float[] coefExpectral20Mhz =    {1f, 0.75f, 0.5f, 0.25f, 0.05f, 0f};
    private static final float[] coefExpectral40Mhz = {1f,0.88f, 0.75f,0.63f, 0.5f, 0.38f, 0.25f,0.13f, 0.03f, 0f};

    public List<ScanResult> listaWifis;

    public AlgoritmoCanalRecomendado(List<ScanResult> listaWifis, String miSSID) {
        ArrayList<ScanResult> listaNssidWifis = new ArrayList<>();
        for (ScanResult wifi: listaWifis
             ) {
            // Removes slashes and one pair of surrounding double quotes before an exact,
            // case-sensitive match, so every access point sharing the caller's SSID is left out of
            // the load.
            if(!wifi.SSID.replace("", "").replace("/", "").replaceAll("^\"(.*)\"$", "$1").equals(miSSID)){
                listaNssidWifis.add(wifi);
            }
        }
        this.listaWifis = listaNssidWifis;

        // Must run before the summing loop below, because it builds tablaCanal and each entry's
        // per-channel spread.
        CalcularPDeCanales();
        this.resultadoCalculo = new ArrayList<>();
        for (int i=0; i< 13; i++){
            float valor = 0;
            // With no foreign networks the inner loop adds nothing, so every channel sums to 0 and
            // channel 1 wins below.
            for (int j=0; j<tablaCanal.size(); j++){
                valor = valor + tablaCanal.get(j).expectralPorPotencia[i];
            }
            this.resultadoCalculo.add(valor);
        }
        Log.e("indicedeocupacion", resultadoCalculo.toString());

        /* Solo se evalúan los canales 1, 6 y 11 */
        float minimum = 1000;
        int canal = 0;
        // The bound size-2 gives i = 0..10, which still reaches index 10 (channel 11). The strict
        // comparison keeps the lower channel on ties, e.g. loads 0.4, 0.4, 0.9 for channels 1, 6,
        // 11 give channel 1.
        for (int i=0; i<this.resultadoCalculo.size() - 2; i++){
            if(i == 0 || i == 5 || i == 10){
                if (this.resultadoCalculo.get(i) < minimum){
                    minimum = this.resultadoCalculo.get(i);
                    canal = i;
                }
            }
        }
        // Turns the zero-based index into a channel number.
        canal ++;
        this.CanalRecomendado = Integer.toString(canal);
        Log.e("canal", CanalRecomendado);
    }

    /**
     * Power weight at each 5 dBm step from -30 to -100 dBm, used as the interpolation points in
     * obtenerP.
     */
    private static final HashMap<Integer, Float> coefPotencia = new HashMap<>();
    static {
        coefPotencia.put(-30, 1f);
        coefPotencia.put(-35, 0.95f);
        coefPotencia.put(-40, 0.9f);
        coefPotencia.put(-45, 0.85f);
        coefPotencia.put(-50, 0.8f);
        coefPotencia.put(-55, 0.75f);
        coefPotencia.put(-60, 0.7f);
        coefPotencia.put(-65, 0.65f);
        coefPotencia.put(-70, 0.6f);
        coefPotencia.put(-75, 0.55f);
        coefPotencia.put(-80, 0.5f);
        coefPotencia.put(-85, 0.375f);
        coefPotencia.put(-90, 0.25f);
        coefPotencia.put(-95, 0.125f);
        coefPotencia.put(-100, 0f);
    }

    /* Interpolación lineal del coeficiente de potencia entre los tramos de 5 dBm */
    public float obtenerP(int rssi) {

        // Above -30 dBm the weight is capped at 1. At -95 dBm or weaker it is 0, so the -95 point
        // only serves as an interpolation end.
        if (rssi > -30) {
            return coefPotencia.get(-30);
        } else if (rssi <= -95) {
            return coefPotencia.get(-100);
        } else if (-30 >= rssi && rssi > -35) {
            // Each branch subtracts the upper point's weight from the linear drop across the 5 dBm
            // step and takes the absolute value. For example, -62 dBm gives 2*(0.7-0.65)/5 - 0.7 =
            // -0.68, so 0.68.
            return Math.abs(( -30 - rssi)*(coefPotencia.get(-30) - coefPotencia.get(-35))/5 - coefPotencia.get(-30));
        } else if (-35 >= rssi && rssi > -40) {
            return Math.abs(( -35 - rssi)*(coefPotencia.get(-35) - coefPotencia.get(-40))/5 - coefPotencia.get(-35));
        } else if (-40 >= rssi && rssi > -45) {
            return Math.abs(( -40 - rssi)*(coefPotencia.get(-40) - coefPotencia.get(-45))/5 - coefPotencia.get(-40));
        } else if (-45 >= rssi && rssi > -50) {
            return Math.abs(( -45 - rssi)*(coefPotencia.get(-45) - coefPotencia.get(-50))/5 - coefPotencia.get(-45));
        } else if (-50 >= rssi && rssi > -55) {
            return Math.abs(( -50 - rssi)*(coefPotencia.get(-50) - coefPotencia.get(-55))/5 - coefPotencia.get(-50));
        } else if (-55 >= rssi && rssi > -60) {
            return Math.abs(( -55 - rssi)*(coefPotencia.get(-55) - coefPotencia.get(-60))/5 - coefPotencia.get(-55));
        } else if (-60 >= rssi && rssi > -65) {
            return Math.abs(( -60 - rssi)*(coefPotencia.get(-60) - coefPotencia.get(-65))/5 - coefPotencia.get(-60));
        } else if (-65 >= rssi && rssi > -70) {
            return Math.abs(( -65 - rssi)*(coefPotencia.get(-65) - coefPotencia.get(-70))/5 - coefPotencia.get(-65));
        } else if (-70 >= rssi && rssi > -75) {
            return Math.abs(( -70 - rssi)*(coefPotencia.get(-70) - coefPotencia.get(-75))/5 - coefPotencia.get(-70));
        } else if (-75 >= rssi && rssi > -80) {
            return Math.abs(( -75 - rssi)*(coefPotencia.get(-75) - coefPotencia.get(-80))/5 - coefPotencia.get(-75));
        } else if (-80 >= rssi && rssi > -85) {
            return Math.abs(( -80 - rssi)*(coefPotencia.get(-80) - coefPotencia.get(-85))/5 - coefPotencia.get(-80));
        } else if (-85 >= rssi && rssi > -90) {
            return Math.abs(( -85 - rssi)*(coefPotencia.get(-85) - coefPotencia.get(-90))/5 - coefPotencia.get(-85));
        } else if (-90 >= rssi && rssi > -95) {
            return Math.abs(( -90 - rssi)*(coefPotencia.get(-90) - coefPotencia.get(-95))/5 - coefPotencia.get(-90));
        } else {
            return 0;
        }
    }

    /**
     * Inner (non-static) class so that setCanal can call the enclosing obtenerCoefExpectral20MHZ.
     */
    private class TablaCanal{
        String nombreSSID;
        int canal;
        /**
         * Weighted contribution of this network to channels 1..13, filled by setCanal.
         */
        float[] expectralPorPotencia = new float[13];
        int rssi;
        Float coefPotencia;

        public float[] getExpectralPorPotencia() {
            return expectralPorPotencia;
        }


        public String getNombreSSID() {
            return nombreSSID;
        }

        public void setNombreSSID(String nombreSSID) {
            this.nombreSSID = nombreSSID;
        }


        public int getCanal() {
            return canal;
        }

        /**
         * Requires coefPotencia to be set first, because the null Float would fail when unboxed.
         * For channel 6 with P 0.8 it yields 0.8 on 6, 0.6 on 5 and 7, 0.4 on 4 and 8, 0.2 on 3
         * and 9, 0.04 on 2 and 10, and 0 elsewhere.
         */
        public void setCanal(int canal) {
            this.canal = canal;
            for (int i=0; i<13; i++){
                expectralPorPotencia[i] = obtenerCoefExpectral20MHZ(Math.abs(canal - (i+1))) * getCoefPotencia();
            }
            Log.e("expectralPorPotencia", nombreSSID + " expectral ya multiplicado" + Arrays.toString(expectralPorPotencia)+ " P:" + getCoefPotencia() + " RSSI:" + rssi);
        }

        public int getRssi() {
            return rssi;
        }

        public void setRssi(int rssi) {
            this.rssi = rssi;
        }


        public Float getCoefPotencia() {
            return coefPotencia;
        }

        public void setCoefPotencia(Float coefPotencia) {
            this.coefPotencia = coefPotencia;
        }
    }

    /**
     * Rebuilds the table from listaWifis each call; setCoefPotencia is placed before setCanal
     * because of the order setCanal needs.
     */
    public void CalcularPDeCanales(){
        this.tablaCanal = new ArrayList<>();
        for (int i=0; i< listaWifis.size(); i++){
            TablaCanal tablaCanal = new TablaCanal();
            tablaCanal.setNombreSSID(listaWifis.get(i).SSID);
            tablaCanal.setCoefPotencia(obtenerP(listaWifis.get(i).level));
            tablaCanal.setRssi(listaWifis.get(i).level);
            tablaCanal.setCanal(Utils.getChannelFromFrequency(listaWifis.get(i).frequency));
            this.tablaCanal.add(tablaCanal);
        }
    }


    /**
     * Returns the entries whose channel equals the argument, in table order; the list is empty
     * when none match.
     */
    public ArrayList<TablaCanal> BuscarPenCanalYRepetidos(int canal){
        ArrayList<TablaCanal> canalesQueMeInteresan = new ArrayList<>();
        for (int i=0; i< tablaCanal.size(); i++){
            if(tablaCanal.get(i).getCanal() == canal){
                canalesQueMeInteresan.add(tablaCanal.get(i));
            }
        }
        return canalesQueMeInteresan;
    }


    /**
     * Also returns true for an empty list; the Float elements are unboxed for the numeric
     * comparison with 0.
     */
    public static boolean isArrayCero(ArrayList<Float> suma){
        boolean esCero = true;
        for (int i=0; i<suma.size(); i ++){
            if (suma.get(i) != 0){
                esCero = false;
                break;
            }
        }
        return esCero;
    }

    /**
     * Returns the one-based position of the first smallest value, so ties pick the lower channel.
     * An empty list makes get(0) throw.
     */
    public static int findMinimunChannel(ArrayList<Float> valores){
        float minVal = valores.get(0);
        int minIndex = 0;
        for (int i=0; i<valores.size(); i++){
            if (valores.get(i) < minVal){
                minVal = valores.get(i);
                minIndex = i;
            }
        }
        minIndex = minIndex + 1;
        return minIndex;
    }

    /**
     * Maps a channel distance to its 20 MHz weight; distances above 4 give 0, and a negative
     * argument is returned as the float value itself.
     */
    public float obtenerCoefExpectral20MHZ(int i){
        if (i == 0){
            return coefExpectral20Mhz[0];
        } else if (i == 1) {
            return coefExpectral20Mhz[1];
        } else if (i == 2) {
            return coefExpectral20Mhz[2];
        } else if (i == 3) {
            return coefExpectral20Mhz[3];
        } else if (i == 4) {
            return coefExpectral20Mhz[4];
        } else if (i > 4) {
            return coefExpectral20Mhz[5];
        } else {
            return i;
        }
    }

    /**
     * Same mapping with the ten-step 40 MHz table; distances above 8 give 0.
     */
    public float obtenerCoefExpectral40MHZ(int i){
        if (i == 0){
            return coefExpectral40Mhz[0];
        } else if (i == 1) {
            return coefExpectral40Mhz[1];
        } else if (i == 2) {
            return coefExpectral40Mhz[2];
        } else if (i == 3) {
            return coefExpectral40Mhz[3];
        } else if (i == 4) {
            return coefExpectral40Mhz[4];
        } else if (i == 5) {
            return coefExpectral40Mhz[5];
        } else if (i == 6) {
            return coefExpectral40Mhz[6];
        } else if (i == 7) {
            return coefExpectral40Mhz[7];
        } else if (i == 8) {
            return coefExpectral40Mhz[8];
        } else if (i > 8){
            return coefExpectral40Mhz[9];
        }else {
            return i;
        }
    }

    /**
     * Lists the channel itself and up to eight below it (down to 1), then up to eight above it (up
     * to 12). For example, 5 gives [5,4,3,2,1,6,7,8,9,10,11,12].
     */
    public ArrayList<Integer> calcularCanalesSolapados(int canalMasBajo){
        ArrayList<Integer> canales = new ArrayList<>();
        int cuenta = 0;
        for (int i=canalMasBajo; i>0; i--){
            cuenta = cuenta + 1;
            if(i<0 || cuenta > 9){
                break;
            }
            canales.add(i);
        }

        for (int i=0; i<8; i++){
            canalMasBajo = canalMasBajo + 1;
            if(canalMasBajo >12){
                break;
            }
            canales.add(canalMasBajo);
        }
        return canales;
    }

    public int buscarCanalRecomendadoDerechaIzquierda(int canalMinimo){
        int canalRecomendado;
        int canalIzquierda;
        ArrayList<Integer> canalesIzquierda = new ArrayList<>();
        ArrayList<Integer> canalesDerecha = new ArrayList<>();
        int cuenta = 0;
        // Left side holds canalMinimo down to at most eight channels lower, stopping at 1; it is
        // empty when canalMinimo is 0 or less.
        for (int i=canalMinimo; i>0; i--){
            cuenta = cuenta + 1;
            if(i<0 || cuenta > 9){
                break;
            }
            canalesIzquierda.add(i);
        }
        int canalDerecha = canalMinimo;
        // Right side holds up to eight channels above canalMinimo, stopping after 13; it is empty
        // when canalMinimo is 13.
        for (int i=0; i<8; i++){
            canalDerecha = canalDerecha + 1;
            if(canalDerecha > 13){
                break;
            }
            canalesDerecha.add(canalDerecha);
        }

        int minrssiderecha = 0;
        float minrssiderecha_posicion;
        int minrssiIzquierda = 0;
        float minrssiIzquierda_posicion;

        if(canalesIzquierda.size() > 0){
            // Starts from the load of the lowest left channel. The loop skips entry 0 and records
            // a channel only on a strictly lower value, so minrssiIzquierda stays 0 if none is
            // found.
            minrssiIzquierda_posicion = resultadoCalculo.get(canalesIzquierda.get(canalesIzquierda.size()-1) - 1);
            for (int i = canalesIzquierda.size() - 1; i > 0; i--) {
                if (resultadoCalculo.get(canalesIzquierda.get(i)) < minrssiIzquierda_posicion) {
                    minrssiIzquierda_posicion = resultadoCalculo.get(canalesIzquierda.get(i));
                    minrssiIzquierda = canalesIzquierda.get(i);
                }
            }
            canalIzquierda = Math.abs(canalMinimo-1-minrssiIzquierda);
        }else {
            canalIzquierda =-1;
        }

        if(canalesDerecha.size() > 0){
            minrssiderecha = canalesDerecha.get(canalesDerecha.size()-1);
            // Starts from the farthest right channel and walks back toward canalMinimo, so ties
            // keep the farther channel. For canalMinimo 3 it starts at 11 and checks 10 down to 4.
            minrssiderecha_posicion = resultadoCalculo.get(canalesDerecha.get(canalesDerecha.size()-1)-1) ;
            for (int i=canalesDerecha.size() -1; i > 0; i--){
                if(resultadoCalculo.get(canalesDerecha.get(i-1)-1) < minrssiderecha_posicion){
                    minrssiderecha_posicion = resultadoCalculo.get(canalesDerecha.get(i-1)-1) ;
                    minrssiderecha = canalesDerecha.get(i-1);
                }
            }
            canalRecomendado = Math.abs(canalMinimo-minrssiderecha);
        }else {
            canalRecomendado = -1;
        }

        // Picks the right-hand candidate only when it lies farther from canalMinimo than the left
        // one. An empty side scores -1, so with both empty the result is 1.
        if(canalRecomendado > canalIzquierda){
            return minrssiderecha;
        }else{
            return minrssiIzquierda+1;
        }
    }


    /**
     * Holds the value computed during construction unless setCanalRecomendado has replaced it.
     */
    public String getCanalRecomendado() {
        return CanalRecomendado;
    }

    public void setCanalRecomendado(String canalRecomendado) {
        CanalRecomendado = canalRecomendado;
    }
}
