package es.zenvarex.meteocaha;

public final class R {

    private R() {
    }

    public static final class color {
        public static int black = 0x7f050021;
        public static int blue = 0x7f050022;
        public static int cyan = 0x7f050030;
        public static int darkgreen = 0x7f050031;
        public static int green = 0x7f050060;
        public static int ic_launcher_background = 0x7f050063;
        public static int mediumgreen = 0x7f050203;
        public static int orange = 0x7f050239;
        public static int red = 0x7f050243;
        public static int white = 0x7f050255;

        private color() {
        }
    }

    public static final class drawable {
        public static int aguanieve = 0x7f070057;
        public static int ascendente = 0x7f070058;
        public static int caha_splash_logo = 0x7f070063;
        public static int cubierto = 0x7f070064;
        public static int descendente = 0x7f070065;
        public static int directo_ico = 0x7f07006b;
        public static int este = 0x7f07006c;
        public static int fotoico = 0x7f07006d;
        public static int ic_launcher_background = 0x7f070070;
        public static int ic_launcher_foreground = 0x7f070071;
        public static int imagecaha = 0x7f070079;
        public static int imagecaha2 = 0x7f07007a;
        public static int imagecaha3 = 0x7f07007b;
        public static int imagecaha4 = 0x7f07007c;
        public static int imagecaha5 = 0x7f07007d;
        public static int item_este = 0x7f07007e;
        public static int item_gawcam = 0x7f07007f;
        public static int item_ln2 = 0x7f070080;
        public static int item_noreste = 0x7f070081;
        public static int item_noroeste = 0x7f070082;
        public static int item_norte = 0x7f070083;
        public static int item_oeste = 0x7f070084;
        public static int item_snowcam = 0x7f070085;
        public static int item_solar = 0x7f070086;
        public static int item_sur = 0x7f070087;
        public static int item_sureste = 0x7f070088;
        public static int item_suroeste = 0x7f070089;
        public static int liveico = 0x7f07008a;
        public static int lluvia = 0x7f07008b;
        public static int luna_despejado = 0x7f07008c;
        public static int luna_nuboso = 0x7f07008d;
        public static int luna_poco_nuboso = 0x7f07008e;
        public static int nada = 0x7f0700ab;
        public static int nieve = 0x7f0700ad;
        public static int noreste = 0x7f0700ae;
        public static int noroeste = 0x7f0700af;
        public static int norte = 0x7f0700b0;
        public static int nose = 0x7f0700b1;
        public static int oeste = 0x7f0700be;
        public static int plana = 0x7f0700bf;
        public static int preci_cero = 0x7f0700c0;
        public static int preci_cero_b = 0x7f0700c1;
        public static int preci_debil = 0x7f0700c2;
        public static int preci_debil_b = 0x7f0700c3;
        public static int preci_fuerte = 0x7f0700c4;
        public static int preci_fuerte_b = 0x7f0700c5;
        public static int preci_moderada = 0x7f0700c6;
        public static int preci_moderada_b = 0x7f0700c7;
        public static int preci_muy_debil = 0x7f0700c8;
        public static int preci_muy_debil_b = 0x7f0700c9;
        public static int preci_torrencial = 0x7f0700ca;
        public static int preci_torrencial_b = 0x7f0700cb;
        public static int sol_despejado = 0x7f0700cc;
        public static int sol_nuboso = 0x7f0700cd;
        public static int sol_poco_nuboso = 0x7f0700ce;
        public static int sur = 0x7f0700cf;
        public static int sureste = 0x7f0700d0;
        public static int suroeste = 0x7f0700d1;
        public static int test_net11 = 0x7f0700d4;
        public static int timelapseico = 0x7f0700d5;

        private drawable() {
        }
    }

    public static final class id {
        public static int RelativeLayout1 = 0x7f080007;
        public static int ScrollView = 0x7f08000d;
        public static int apodo = 0x7f080052;
        public static int arrow = 0x7f080054;
        public static int avg_data = 0x7f08005b;
        public static int aviso = 0x7f08005c;
        public static int aviso_retardo = 0x7f08005d;
        public static int bPlay = 0x7f08005e;
        public static int bRestart = 0x7f08005f;
        public static int bSave = 0x7f080060;
        public static int bStop = 0x7f080061;
        public static int boton_foto = 0x7f080068;
        public static int boton_live = 0x7f080069;
        public static int boton_radar = 0x7f08006a;
        public static int boton_timelapse = 0x7f08006b;
        public static int cabecera_fotos = 0x7f080072;
        public static int cabecera_timelapses = 0x7f080073;
        public static int cancel = 0x7f080076;
        public static int cielo = 0x7f080087;
        public static int copyright = 0x7f080098;
        public static int description_text = 0x7f0800a7;
        public static int empty_view = 0x7f0800c4;
        public static int fEste = 0x7f0800cc;
        public static int fNorte = 0x7f0800cd;
        public static int fOeste = 0x7f0800ce;
        public static int fSur = 0x7f0800cf;
        public static int fTodas = 0x7f0800d0;
        public static int fecha_hora = 0x7f0800d2;
        public static int graficos = 0x7f0800e1;
        public static int graphics = 0x7f0800e4;
        public static int hiddenViewForSaveMenu = 0x7f0800ea;
        public static int image = 0x7f0800f5;
        public static int image_description = 0x7f0800f6;
        public static int info_line = 0x7f0800fa;
        public static int linkTextView = 0x7f080109;
        public static int loading_wheel = 0x7f08010c;
        public static int logo = 0x7f08010d;
        public static int main_view = 0x7f08010e;
        public static int max_data = 0x7f080125;
        public static int meteo_recycler = 0x7f080127;
        public static int min_data = 0x7f080129;
        public static int nombre = 0x7f080156;
        public static int photo_view = 0x7f080170;
        public static int precipitacion = 0x7f080174;
        public static int progressBar = 0x7f080175;
        public static int radar_view = 0x7f080178;
        public static int separator = 0x7f08019a;
        public static int str = 0x7f0801bd;
        public static int tEste = 0x7f0801c2;
        public static int tNorte = 0x7f0801c3;
        public static int tOeste = 0x7f0801c4;
        public static int tSur = 0x7f0801c5;
        public static int texto_superior_foto = 0x7f0801e9;
        public static int timelapseSave = 0x7f0801eb;
        public static int titulo_arriba = 0x7f0801ef;
        public static int tlv = 0x7f0801f0;
        public static int top_image = 0x7f0801f4;
        public static int unit_text = 0x7f080200;
        public static int value_data = 0x7f080204;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_extended = 0x7f0b001c;
        public static int activity_extended_landscape = 0x7f0b001d;
        public static int activity_graf = 0x7f0b001e;
        public static int activity_main = 0x7f0b001f;
        public static int activity_main_landscape = 0x7f0b0020;
        public static int activity_photo = 0x7f0b0021;
        public static int activity_radar = 0x7f0b0022;
        public static int activity_splash = 0x7f0b0023;
        public static int activity_stream = 0x7f0b0024;
        public static int activity_time_lapse = 0x7f0b0025;
        public static int list_item = 0x7f0b0036;
        public static int list_item_landscape = 0x7f0b0037;
        public static int meteo_list_data = 0x7f0b0049;

        private layout() {
        }
    }

    public static final class menu {
        public static int save_timelapse_menu = 0x7f0c0000;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_foreground = 0x7f0d0001;
        public static int ic_launcher_round = 0x7f0d0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static int air_pressure = 0x7f0f001b;
        public static int app_name = 0x7f0f001d;
        public static int aviso_timelapse = 0x7f0f001f;
        public static int aviso_timelapse_en_cola = 0x7f0f0020;
        public static int aviso_timelapse_en_local = 0x7f0f0021;
        public static int boton_este = 0x7f0f0022;
        public static int boton_graficos = 0x7f0f0023;
        public static int boton_norte = 0x7f0f0024;
        public static int boton_oeste = 0x7f0f0025;
        public static int boton_radar = 0x7f0f0026;
        public static int boton_sur = 0x7f0f0027;
        public static int boton_todas = 0x7f0f0028;
        public static int cabecera_ahora = 0x7f0f002b;
        public static int cabecera_fotos = 0x7f0f002c;
        public static int cabecera_max = 0x7f0f002d;
        public static int cabecera_med = 0x7f0f002e;
        public static int cabecera_min = 0x7f0f002f;
        public static int cabecera_timelapses = 0x7f0f0030;
        public static int cabecera_unidad = 0x7f0f0031;
        public static int clouds = 0x7f0f0037;
        public static int conexion_perdida = 0x7f0f0038;
        public static int descripcion_este = 0x7f0f0039;
        public static int descripcion_gawcam = 0x7f0f003a;
        public static int descripcion_ln2 = 0x7f0f003b;
        public static int descripcion_noreste = 0x7f0f003c;
        public static int descripcion_noroeste = 0x7f0f003d;
        public static int descripcion_norte = 0x7f0f003e;
        public static int descripcion_oeste = 0x7f0f003f;
        public static int descripcion_snowcam = 0x7f0f0040;
        public static int descripcion_solar = 0x7f0f0041;
        public static int descripcion_sur = 0x7f0f0042;
        public static int descripcion_sureste = 0x7f0f0043;
        public static int descripcion_suroeste = 0x7f0f0044;
        public static int dew_point = 0x7f0f0045;
        public static int error_video = 0x7f0f0047;
        public static int foto = 0x7f0f004b;
        public static int humidity = 0x7f0f004d;
        public static int intento_conexion_servidor = 0x7f0f004f;
        public static int msgErrorGuardandoFoto = 0x7f0f007e;
        public static int msgErrorGuardandoGraficos = 0x7f0f007f;
        public static int msgErrorGuardandoTimelapse = 0x7f0f0080;
        public static int msgGuardandoFoto = 0x7f0f0081;
        public static int msgGuardandoFotoLocal = 0x7f0f0082;
        public static int msgGuardandoGraficos = 0x7f0f0083;
        public static int msgGuardandoGraficosLocal = 0x7f0f0084;
        public static int msgGuardandoTimelapse = 0x7f0f0085;
        public static int msgGuardandoTimelapseLocal = 0x7f0f0086;
        public static int no_data = 0x7f0f00ab;
        public static int nombre_oficial = 0x7f0f00ac;
        public static int opcCancelar = 0x7f0f00ad;
        public static int opcGuardarFoto = 0x7f0f00ae;
        public static int opcGuardarGraficos = 0x7f0f00af;
        public static int opcGuardarTimelapse = 0x7f0f00b0;
        public static int permisos_aceptar = 0x7f0f00b6;
        public static int permisos_galeria_explica = 0x7f0f00b7;
        public static int permisos_galeria_titulo = 0x7f0f00b8;
        public static int permisos_rechazar = 0x7f0f00b9;
        public static int politica_privacidad = 0x7f0f00ba;
        public static int pp_url = 0x7f0f00bb;
        public static int rain_last = 0x7f0f00bc;
        public static int rain_total = 0x7f0f00bd;
        public static int refrescar = 0x7f0f00be;
        public static int temperature = 0x7f0f00c1;
        public static int titulo1 = 0x7f0f00c2;
        public static int titulo2 = 0x7f0f00c3;
        public static int tituloGuardarFoto = 0x7f0f00c4;
        public static int tituloGuardarGraficos = 0x7f0f00c5;
        public static int tituloGuardarTimelapse = 0x7f0f00c6;
        public static int titulo_alto = 0x7f0f00c7;
        public static int titulo_bajo = 0x7f0f00c8;
        public static int titulo_completo = 0x7f0f00c9;
        public static int web = 0x7f0f00ca;
        public static int wind_direction = 0x7f0f00cb;
        public static int wind_gust = 0x7f0f00cc;
        public static int wind_speed = 0x7f0f00cd;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_MeteoCAHA = 0x7f100073;
        public static int Theme_MeteoCAHA = 0x7f10023e;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f120000;
        public static int data_extraction_rules = 0x7f120001;

        private xml() {
        }
    }
}
