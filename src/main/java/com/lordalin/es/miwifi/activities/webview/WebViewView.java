package com.lordalin.es.miwifi.activities.webview;

/**
 * Operations the presenter calls on the screen. The cloned image is a snapshot that covers the
 * WebView during page loads and is hidden again when a page finishes.
 */
public interface WebViewView {

    /**
     * Funcion para enlazar las vistas
     */

    void bindViews();

    /**
     * Funcion para configurar la WebView
     */

    void configureWebView();

    /**
     * Funcion para crear la imagen que cubre la WebView
     */

    void createClonedImage();

    /**
     * Funcion para ocultar la imagen que cubre la WebView
     */

    void hideClonedImage();

    /**
     * Funcion para ocultar la barra de progreso
     */

    void hideProgress();

    /**
     * Funcion para ocultar la Web View
     */

    void hideWebView();

    /**
     * Funcion para cargar una URL en la Web View
     */

    void loadContent(String url);

    /**
     * Funcion para navegar a un deeplink
     */

    void navigateToLink(String url);

    /**
     * Funcion para volver hacia atras en la Web View
     */

    void navigateToPreviousPage();

    /**
     * Funcion para mandar el resultado de la llamada al activity principal
     */

    void sendLinkResult(String url);

    /**
     * Funcion para enviar el evento de apertura
     */

    void sendOpenWebViewEvent(String id);

    /**
     * Funcion para indicar que el resultado es cancelado
     */

    void sendResultCanceled();

    /**
     * Funcion para indicar que el resultado es satisfactorio
     */

    void sendResultOk();

    /**
     * Funcion para mostrar la imagen que cubre la Web View
     */

    void showClonedImage();

    /**
     * Funcion para mostrar la barra de progreso
     */

    void showProgress();

    /**
     * Funcion para mostrar la web view
     */

    void showWebView();
}
