package com.lordalin.es.miwifi.activities.webview;

/**
 * Contract driven by WebViewActivity. Implementations decide navigation and results, and the view
 * only carries them out.
 */
public interface WebViewPresenter {

    /**
     * Funcion de inicializacion
     */

    void onCreate(String url, String id, int mode);

    /**
     * Funcion para cuando comience la carga de la pagina
     */

    void onPageStarted();

    /**
     * Funcion para cuando finalice la carga de la pagina
     */

    void onPageFinished();

    /**
     * Funcion para sobreescribir la url cargada
     */

    void shouldOverrideUrlLoading(String scheme, String path);

    /**
     * Funcion para cuando se vuelve hacia atras desde el activity principal
     */

    void onBackPressed(boolean canGoBack);

    /**
     * Funcion para cuando la pagina devuelva un error
     */

    void onReceivedError();

    /**
     * Funcion para cuando se cierre desde el activity principal
     */

    void onCloseClicked();
}
