/*
 * Holds the app's user-facing help texts, in Italian, as public static String fields that other
 * code reads by name; the class has no methods and computes nothing. The long app_info guide walks
 * through the main screens step by step. The shorter fields each explain one button, screen,
 * statistics view or set-generation option, and many of them begin with the bracketed name of the
 * button they describe. Much wording is repeated across fields, such as the Smart Timer steps, the
 * statistics definitions and the rule for checking and saving exercises, and each copy is a
 * separate literal that has to be edited on its own.
 */
package com.lanvevio.lamiascheda;

/**
 * Every member is static, so the texts are reached through the class name without making an
 * instance, and each field holds one value shared by the whole process. The fields are not final,
 * so any code that assigns one changes the text that every later reader sees.
 */
public class Documentation {

    public static String app_info = "GUIDA PRATICA all'utilizzo di GYM\n" +
            "\n" +
            "GYM \u00E8 un\u2019app per gestire nel modo pi\u00F9 semplice possibile gli allenamenti in palestra mantenendo traccia dei propri progressi nel tempo.\n" +
            "\n" +
            "NOTA BENE: per utilizzare un pulsante \u00E8 sufficiente un click veloce. Per comprendere invece il funzionamento del pulsante stesso, mantienilo premuto fin quando non comparir\u00e0 la finestra esplicativa.\n" +
            "\n" +
            "Per partire scegli una delle quattro opzioni presenti nella pagina iniziale:\n" +
            "\u201CCrea Scheda\u201D: consente di creare una nuova scheda\n" +
            "\u201CArchivio Schede\u201D: consente di accedere alle schede gi\u00E0 create\n" +
            "\u201CStatistiche\u201D: consente di accedere alle statistiche salvate\n" +
            "\u201CEsercizi\u201D: consente di creare nuovi esercizi o rimuoverne esistenti\n" +
            "\n" +
            "STEP I - Crea la tua prima scheda\n" +
            "Seleziona la funzione \u201CCrea Scheda\u201D. Comparir\u00E0 una finestra nella quale dovrai scegliere il nome della tua nuova scheda. Una volta assegnato il nome, comparir\u00E0 la schermata \u201CSeleziona Esercizi\u201D, che ti consentir\u00E0 di aggiungere nuovi esercizi alla tua scheda.\n" +
            "NOTA BENE: ti sar\u00E0 possibile assegnare e rimuovere esercizi dalla scheda anche una volta creata.\n" +
            "\n" +
            "STEP II - Accedi alla scheda creata.\n" +
            "Seleziona la funzione \u201CArchivio Schede\u201D. Comparir\u00E0 la schermata \u201CSeleziona Scheda\u201D che ti consentir\u00E0 di accedere alla scheda creata.\n" +
            "In questa pagina potrai assegnare un'icona alla tua scheda, cambiarne il nome, copiarla e crearne una simile, esportarne i dati in un file di testo ed eventualmente eliminarla.\n" +
            "\n" +
            "STEP III - Visualizza la scheda creata.\n" +
            "A questo punto seleziona la tua scheda; comparir\u00E0 una schermata in cui potrai trovare le seguenti informazioni relative alla tua scheda:\n" +
            "\u201CEsecuzioni scheda\u201D, che indica il numero di volte che la scheda \u00E8 stata eseguita. Questo valore \u00E8 aggiornato ad ogni salvataggio della scheda, che avviene premendo il pulsante [Libro]\n" +
            "\u201CEsercizi\u201D, che indica il numero di esercizi all'interno della scheda.\n" +
            "\u201CSerie\u201D, che indica il numero totale di serie eseguite nella scheda.\n" +
            "\u201CGruppi\u201D, che indica il numero di gruppi muscolari allenati nella scheda.\n" +
            "Tutti gli esercizi scelti per l'allenamento.Ogni esercizio avr\u00E0 un certo livello di intensit\u00E0 ad esso assegnato; tale livello \u00E8 rappresentato con il simbolo [Stelle].\n" +
            "Le intensit\u00E0 di ciascun esercizio verranno utilizzate per calcolare l'intensit\u00E0 della scheda (che pu\u00F2 essere vista nella schermata precedente, \u201CSeleziona Scheda\u201D).\n" +
            "\n" +
            "STEP IV - Aggiungi o rimuovi esercizi.\n" +
            "Premi il tasto [Aggiungi] per scegliere nuovi esercizi da aggiungere alla tua scheda.\n" +
            "Seleziona il tasto [Rimuovi Esercizi] per eliminare esercizi dalla tua scheda. Quando questo tasto \u00E8 selezionato, rimarr\u00E0 rosso. Scegli quindi l'esercizio da eliminare e conferma la cancellazione. Per tornare alla funzionalit\u00E0 normale, premi un tasto qualsiasi.\n" +
            "\n" +
            "STEP V - Analizza tipologia di scheda.\n" +
            "Premi il tasto [Diagramma] per analizzare lo stato della scheda ovvero i seguenti valori per ciascun gruppo muscolare:\n" +
            "Peso massimo\n" +
            "Peso medio\n" +
            "Peso totale (ovvero il bilanciamento dell'energia tra i diversi gruppi muscolari)\n" +
            "Totale ripetizioni\n" +
            "\n" +
            "STEP VI - Comincia l'allenamento.\n" +
            "Ad ogni esercizio completato, mantieni premuto il simbolo \u201Ccheck\u201D dell'esercizio corrispondente; quest'ultimo diventer\u00E0 verde ad indicare che l'esercizio \u00E8 stato eseguito.Quando l'allenamento \u00E8 terminato, i dati potranno essere salvati premendo il pulsante [Libro]. Solo gli esercizi con il simbolo \u201CCheck\u201D in verde verranno memorizzati nel database delle statistiche, tutti gli altri saranno considerati non eseguiti.\n" +
            "\n" +
            "STEP VII - Utilizza lo Smart Timer.\n" +
            "Premi il tast [Timer] per accedere alla funzionalit\u00E0 Smart Timer che viene utilizzata in supporto all\u2019esecuzione del singolo esercizio.\n" +
            "Una volta apparsa la schermata \"Smart Timer\" assegna il numero di serie che vuoi eseguire, il tempo di esecuzione di una serie ed il tempo di recupero tra due serie consecutive.\n" +
            "Tocca il pulsante [Play] per far partire il timer\n" +
            "\n" +
            "STEP VIII - Salva i dati dell'allenamento eseguito.\n" +
            "Premi il pulsante [Libro] per memorizzare i dati dell'allenamento appena eseguito. Solo gli esercizi con il simbolo \u201CCheck\u201D in verde verranno memorizzati nel database delle statistiche, tutti gli altri saranno considerati non eseguiti.\n";


    public static String temp = "XXXXXXXXXXXXXXXXXXXXXXXX";

    /**
     * Explains the icon button of the saved-workout list and names its function "Cambia Icona".
     * The same button appears as the first [Icone] entry in load_train, so renaming the button
     * means editing both strings.
     */
    public static String icons = "[Icone] abilita la funzione \u201CCambia Icona\u201D che consente di assegnare un\u2019icona rappresentativa alla scheda selezionata";
    /**
     * Matches the [Matita] entry in load_train. That field adds the usage: the pressed button
     * turns red, and picking a workout then opens the rename dialog.
     */
    public static String pencil = "[Matita] abilita la funzione \u201CCambia Nome\u201D che consente di cambiare titolo alla scheda selezionata";
    /**
     * Export to a text file is also mentioned in app_info STEP II and in load_train's [Freccia]
     * line, each worded separately.
     */
    public static String arrow = "[Freccia] abilita la funzione \u201CEsporta Scheda\u201D che consente di esportare su file testuale la scheda selezionata";
    /**
     * The only one of the four list-button texts with a second sentence, which says duplicating
     * helps when a new workout should resemble an existing one.
     */
    public static String copy = "[Copia] abilita la funzione \u201CDuplica Scheda\u201D che consente di creare una copia della scheda selezionata. Questa funzione \u00E8 utile qualora si volesse creare una scheda simile ad una gi\u00E0 esistente.";

    /**
     * Single-sentence text for deleting a whole workout. It has no confirmation wording, unlike
     * app_info STEP IV, which speaks of confirming an exercise deletion.
     */
    public static String remove_train = "[Rimuovi Scheda] abilita la funzione di cancellazione di una scheda che consente di eliminare la scheda selezionata";

    /**
     * Three parts separated by blank lines (\n\n). Beyond the one-line description, it says the
     * button stays red while active, that one or more exercises can then be picked for deletion,
     * and that any other button or the phone's back key ends the mode. The shorter setNumberDelEx
     * covers removing the selected exercise in one line.
     */
    public static String remove_ex = "[Rimuovi Esercizio] abilita la funzione di cancellazione di un esercizio che consente di eliminare l'esercizio selezionato\n" +
            "\n" +
            "Una volta selezionato, tale pulsante diventer\u00E0 rosso. A questo punto potrai scegliere uno o pi\u00F9 esercizi da cancellare.\n" +
            "Per tornare alla scheda premi un pulsante qualsiasi oppure il pulsante \u201Cback\u201D del tuo smartphone. ";

    /**
     * Short texts for the workout-screen buttons. The same buttons are described again, in
     * slightly different words, in the last paragraph of train_info.
     */
    public static String diagram = "[Diagramma] consente di scegliere e visualizzare le statistiche attuali della scheda selezionata";
    public static String add = "[aggiungi] lancia la schermata selezione esercizi per aggiungere nuovi esercizi alla scheda selezionata";
    /**
     * The workout-level save, covering the workout and its selected exercises. book_ex below is
     * the single-exercise variant, and graph shows one exercise's progress.
     */
    public static String book = "[Libro] consente di salvare o aggiornare le statistiche della scheda e degli esercizi selezionati";
    public static String book_ex = "[Libro Esercizio] consente di salvare o aggiornare le statistiche dell'esercizio selezionato";
    public static String graph = "[Grafico] consente di visualizzare le statistiche ed i progressi dell\u2019esercizio selezionato";

    public static String timer = "[Timer] lancia lo Smart Timer che viene utilizzato in supporto all\u2019esecuzione del singolo esercizio.\n" +
            "Una volta apparsa la schermata \"Smart Timer\" assegna il numero di serie che vuoi eseguire, il tempo di esecuzione di una serie ed il tempo di recupero tra due serie consecutive.\n" +
            "\n" +
            "Tocca il pulsante [Play] per far partire il timer:\n" +
            "\n" +
            "\t- il timer comincer\u00E0 a lampeggiare per 10 secondi (tempo di preparazione all\u2019esercizio)\n" +
            "\n" +
            "\t-\u00A0di seguito il blocco \u201CEsecuzione\u201D diventer\u00E0 verde per indicare che l\u2019esecuzione della prima serie \u00E8 in corso\n" +
            "\n" +
            "\t-\u00A0di seguito il blocco \u201CRecupero\u201D diventer\u00E0 rosso per indicare la fase di recupero tra due serie consecutive\n" +
            "\n" +
            "\t-\u00A0a 10 secondi dalla serie successiva il timer comincer\u00E0 a lampeggiare (tempo di preparazione all\u2019esercizio)\n" +
            "\n" +
            "\t-\u00A0di seguito il blocco \u201CEsecuzione\u201D diventer\u00E0 nuovamente verde per indicare che l\u2019esecuzione della seconda serie \u00E9 in corso\n" +
            "\n" +
            "\t-\u00A0il ciclo terminer\u00E0 quando il timer avr\u00E0 contato tutte le serie previste";
    /**
     * One-line labels for the four Smart Timer controls. pause says the timer stops without losing
     * data, reset that it is reinitialised, and camera that split times are shown.
     */
    public static String play = "[Play] fa partire il timer";
    public static String pause = "[Pausa] mette in pausa il timer senza perdere i dati";
    public static String reset = "[Reset] inizializza il timer";
    public static String camera = "[Camera] mostra i tempi parziali";


    /**
     * Help for the home option that creates a workout. Its middle sentences repeat add_exercise,
     * and its last sentence repeats the opening of assistant, each as its own copy of the wording.
     * Two lines begin with a space right after the preceding \n, so that space shows as
     * indentation wherever the text is displayed verbatim.
     */
    public static String create_train = "Selezionando questa opzione, comparir\u00E0 una finestra in cui ti verr\u00E0 chiesto di assegnare un nome alla tua nuova scheda.\n" +
            " Una volta assegnato il nome, verr\u00E0 aperta la schermata \u201CCrea Scheda\u201D dove ti sar\u00E0 possibile selezionare la modalit\u00E0 di creazione della tua scheda.\n" +
            "\u201CSeleziona Esercizi\u201D ti permette di scegliere quali esercizi aggiungere alla tua scheda.\n" +
            " Nota bene, gli esercizi potranno essere aggiunti e rimossi anche in un secondo momento.\n" +
            "L\u2019aggiunta degli esercizi pu\u00F2 essere eseguita semplicemente selezionandoli e premendo il pulsante \u201Cback\u201D del tuo smartphone. In questo modo tutti gli esercizi selezionati verranno aggiunti alla scheda.\n" +
            "\u201CAssistant\u201D ti permette di generare in modo automatico la tua scheda selezionando gruppi muscolari coinvolti, il numero di esercizi per gruppo ed il numero di serie (Short, Medium, Long)";

    /**
     * Same wording as part of create_train. It says the selected exercises are added when the
     * phone's back key is pressed, so by this text leaving the screen is what commits the
     * selection.
     */
    public static String add_exercise = "questa funzione ti permette di scegliere quali esercizi aggiungere alla tua scheda.\n" +
            " Nota bene, gli esercizi potranno essere aggiunti e rimossi anche in un secondo momento.\n" +
            "L\u2019aggiunta degli esercizi pu\u00F2 essere eseguita semplicemente selezionandoli e premendo il pulsante \u201Cback\u201D del tuo smartphone. In questo modo tutti gli esercizi selezionati verranno aggiunti alla scheda.";

    /**
     * Adds a warning, partly in capitals, that the generated workout was not prepared by a
     * professional trainer and must be adapted to the user's needs, abilities and goals. The three
     * set-count choices are named Short, Medium and Long, with no numbers attached.
     */
    public static String assistant = "Questa funzione ti permette di generare in modo automatico una scheda semplicemente selezionando i gruppi muscolari coinvolti, il numero di esercizi per gruppo ed il numero di serie (Short, Medium, Long).\n" +
            "\n" +
            "NOTA BENE: La scheda generata con questa funzione NON \u00E8 stata preparata da un trainer professionista.\n" +
            "Pertanto tale scheda va considerata solo come un punto di partenza che, per essere utilizzata, DEVE ESSERE PERSONALIZZATA IN BASE ALLE PROPRIE ESIGENZE, CAPACITA' ed OBIETTIVI.";

    /**
     * Describes the workout list, where each entry shows a creation date, an icon and a level,
     * then the five mode buttons as tab-indented lines matching icons, pencil, arrow, copy and
     * remove_train. The closing paragraphs state the mode rule: the chosen button turns red,
     * choosing a workout then runs that function, pressing an unselected button switches function,
     * and the red button or the phone's back key returns to plain selection.
     */
    public static String load_train = "Selezionando questa opzione si aprir\u00E0 la schermata \u201CSeleziona Scheda\u201D nella quale sono riportate tutte le schede gi\u00E0 create ciascuna con la data di creazione, un'icona rappresentativa e il livello della scheda.\n" +
            "\n" +
            "\t[Icone] Assegna un\u2019icona alla scheda selezionata\n" +
            "\n" +
            "\t[Matita] Cambia nome alla scheda selezionata\n" +
            "\n" +
            "\t[Freccia] Esporta la scheda selezionata su file testuale\n" +
            "\n" +
            "\t[Copia] Duplica la scheda selezionata\n" +
            "\n" +
            "\t[Rimuovi Scheda] Rimuovi la scheda selezionata\n" +
            "\n" +
            "Una volta selezionato uno dei suddetti pulsanti, la funzionalit\u00E0 corrispondente \u00E9 attiva. Ad esempio se scegli di cambiare nome alla scheda tocca il pulsante [Matita] e di conseguenza quest'ultimo diventer\u00E0 rosso. A questo punto seleziona una scheda ed immediatamente comparir\u00E0 la finestra \u201CAssegna un nome nuovo alla scheda\u201D.\n" +
            "\n" +
            "Per selezionare un\u2019altra funzionalit\u00E0 tocca uno dei pulsanti non selezionati.\n" +
            "Per tornare alla schermata \u201CSeleziona Scheda\u201D tocca il pulsanto rosso oppure il pulsante \u201Cback\u201D del tuo smartphone.";

    /**
     * Lists the statistics views as bracketed choices, followed by the four measures shared by
     * every statistics text: maximum weight, average weight, total weight and total repetitions.
     * Those same four names head train_stats, ex_stats and target_stats.
     */
    public static String stats = "Selezionando questa opzione comparir\u00E0 la schermata \u201CStatistiche\u201D che consente di analizzare il progresso dei tuoi allenamenti.\n" +
            "\n" +
            "Sono disponibili quattro scelte:\n" +
            "\n" +
            "[Scheda]: consente di visualizzare le statistiche e i progressi di ciascuna scheda\n" +
            "\n" +
            "[Esercizi]: consente di visualizzare le statistiche e i progressi di ciascun esercizio che pu\u00F2 trovarsi anche in schede diverse\n" +
            "\n" +
            "[Gruppi Muscolari]: consente di visualizzare le statistiche e i progressi di ciascun gruppo muscolare raccogliendo i dati da tutte le schede eseguite nelle diverse sessioni di allenamento.\n" +
            "\n" +
            "I dati visualizzati possono essere scelti tra i seguenti:\n" +
            "Peso massimo\n" +
            "Peso medio\n" +
            "Peso totale (ovvero il bilanciamento dell'energia tra i diversi gruppi muscolari)\n" +
            "Totale ripetizioni\n";

    /**
     * Help for the exercise-database screen with the two choices Crea and Rimuovi. The longer
     * explanations of each are add_ex_to_db and remove_ex_from_db.
     */
    public static String exercise = "Selezionando questa opzione comparir\u00E0 la schermata \u201CEsercizi\u201D che consente di gestire gli esercizi dal database.\n" +
            "\n" +
            "Sono disponibili due scelte:\n" +
            "\n" +
            "[Crea]: consente di creare ed aggiungere un nuovo esercizio al database.\n" +
            "\n" +
            "[Rimuovi]: consente di rimuovere esercizi creati o preesistenti nel database.";

    //-------------------------------------------------------- Statistiche
    public static String train_stats = "Questa funzione consente di visualizzare le statistiche e i progressi di ciascuna scheda.\n" +
            "\n" +
            "\u201CPeso Massimo\u201D indica il peso massimo per ciascun gruppo muscolare nella scheda selezionata. Se il peso medio e quello massimo sono molto distanti, in generale \u00E8 perch\u00E9 si sta lavorando prevalentemente sulla forza.\n" +
            "\n" +
            "\u201CPeso Medio\u201D indica il peso medio per gruppo muscolare nella scheda selezionata. Se il peso medio e quello massimo sono molto distanti, in generale \u00E8 perch\u00E9 si sta lavorando prevalentemente sulla forza.\n" +
            "\n" +
            "\u201CPeso Totale\u201D indica la quantit\u00E0 totale di peso sollevato per ciascun gruppo muscolare. Si tratta di un indicatore della distribuzione dell\u2019energia spesa per singolo allenamento.\n" +
            "Tale distribuzione \u00E8 calcolata tra i gruppi muscolari utlilizzati nella scheda selezionata.\n" +
            "\n" +
            "\u201CTotale Ripetizioni\u201D, insieme al numero di esercizi presenti nella scheda, da un\u2019indicazione del tempo necessario ad eseguire la scheda selezionata. Se il numero di ripetizioni \u00E8 molto alto, in generale \u00E8 perch\u00E9 si sta lavorando prevalentemente sulla resistenza.";

    /**
     * Same four measures as train_stats, but for one exercise that may appear in several workouts.
     * Here total weight is described simply as the total weight lifted, rather than as a
     * distribution across muscle groups.
     */
    public static String ex_stats = "Questa funzione consente di visualizzare le statistiche e i progressi di ciascun esercizio che pu\u00F2 trovarsi anche in schede diverse.\n" +
            "\n" +
            "\u201CPeso Massimo\u201D indica il peso massimo dell\u2019esercizio selezionato. Se il peso medio e quello massimo sono molto distanti, in generale \u00E8 perch\u00E9 si sta lavorando prevalentemente sulla forza.\n" +
            "\n" +
            "\u201CPeso Medio\u201D indica il peso medio dell\u2019esercizio selezionato. Se il peso medio e quello massimo sono molto distanti, in generale \u00E8 perch\u00E9 si sta lavorando prevalentemente sulla forza.\n" +
            "\n" +
            "\u201CPeso Totale\u201D \u00E8 un indicatore dell\u2019energia spesa quando si esegue l\u2019esercizio selezionato. Si tratta del peso totale sollevato.\n" +
            "\n" +
            "\u201CTotale Ripetizioni\u201D \u00E8 un indicatore del tempo necessario ad eseguire l\u2019esercizio selezionato. Se il numero di ripetizioni \u00E8 molto alto in generale \u00E8 perch\u00E9 si sta lavorando prevalentemente sulla resistenza.";

    /**
     * Per-muscle-group view that gathers data from all workouts run in different sessions. Unlike
     * ex_stats, this literal ends with a trailing \n.
     */
    public static String target_stats = "Questa funzione consente di visualizzare le statistiche e i progressi di ciascun gruppo muscolare raccogliendo i dati da tutte le schede eseguite nelle diverse sessioni di allenamento.\n" +
            "\n" +
            "\u201CPeso Massimo\u201D indica il peso massimo sollevato per ciascun gruppo muscolare. Se il peso medio e quello massimo sono molto distanti, in generale \u00E8 perch\u00E9 si sta lavorando prevalentemente sulla forza.\n" +
            "\n" +
            "\u201CPeso Medio\u201D indica il peso medio per gruppo muscolare. Se il peso medio e quello massimo sono molto distanti, in generale \u00E8 perch\u00E9 si sta lavorando prevalentemente sulla forza.\n" +
            "\n" +
            "\u201CPeso Totale\u201D \u00E8 un indicatore della suddivisione della propria dell\u2019energia tra i gruppi muscolari utlilizzati nell\u2019allenamento.\n" +
            "\n" +
            "\u201CTotale Ripetizioni\u201D, insieme al numero di esercizi per scheda, da un\u2019indicazione del tempo necessario ad eseguire la scheda. Se il numero di ripetizioni \u00E8 molto alto in generale \u00E8 perch\u00E9 si sta lavorando prevalentemente sulla resistenza.\n";


    //-------------------------------------------------------- Scheda
    public static String train_info = "Selezionando un elemento della lista, viene lanciata la schermata \u201Cscheda\u201D che descrive l'allenamento che si vuole eseguire.\n" +
            "\n" +
            "E' possibile cambiare la dimensione della scheda selezionando \u201CL\u201D per la vista con caratteri grandi oppure \u201CS\u201D per la vista con caratteri piccoli.\n" +
            "\n" +
            "In questa pagina puoi trovare tutte le informazioni circa la tua scheda:\n" +
            "\u201CEsecuzioni scheda\u201D, che indica il numero di volte che la scheda \u00E8 stata eseguita. Questo valore \u00E8 aggiornato ad ogni salvataggio della scheda, che avviene premendo il pulsante [Libro]\n" +
            "\u201CEsercizi\u201D, che indica il numero di esercizi all'interno della scheda.\n" +
            "\u201CSerie\u201D, che indica il numero totale di serie eseguite nella scheda.\n" +
            "\u201CGruppi\u201D, che indica il numero di gruppi muscolari allenati nella scheda.\n" +
            "\u201CAttivo\u201D, che indica il tempo di esecuzione di una serie. Questo valore pu\u00F2 essere cambiato nella schermata \u201CSmart Timer\u201D.\n" +
            "\u201CRecupero\u201D, che indica il tempo di recupero tra una serie e quella successiva. Questo valore pu\u00F2 essere cambiato nella schermata \u201CSmart Timer\u201D\n" +
            "\u201CTimer\u201D, che indica il tempo di esecuzione di un esercizio. Questo valore \u00E8 dinamico: il timer viene avviato semplicemente toccando la parola \u201CTimer\u201D. Una volta toccato, il timer diventer\u00E0 giallo e rimmarr\u00E0 tale per 10 secondi (tempo di preparazione all'esercizio). Di seguito il timer diventer\u00E0 verde per indicare l'esercizio in esecuzione e poi rosso per indicare la fase di recupero.\n" +
            "\n" +
            "Ogni esercizio avr\u00E0 un certo livello di intensit\u00E0 ad esso assegnato; tale livello \u00E8 rappresentato con il simbolo [Stelle].\n" +
            "Le intensit\u00E0 di ciascun esercizio verranno utilizzate per calcolare l'intensit\u00E0 della scheda (che pu\u00F2 essere vista nella schermata precedente, \u201CSeleziona Scheda\u201D).\n" +
            "\n" +
            "Quando un esercizio viene eseguito e completato, mantieni premuto il simbolo \u201Ccheck\u201D; quest'ultimo diventer\u00E0 verde ad indicare che l'esercizio \u00E8 stato eseguito.Quando l'allenamento \u00E8 terminato, i dati possono essere salvati premendo il pulsante [Libro]. Solo gli esercizi con il simbolo \u201CCheck\u201D in verde verranno memorizzati nel database delle statistiche, tutti gli altri saranno considerati non eseguiti.\n" +
            "\n" +
            "Sono inoltre disponibili sei pulsanti funzione. Per comprendere il funzionamento di un pulsante, mantienilo premuto fin quando non compare la pagina con la spiegazione.\n" +
            "I pulsanti funzione disponibili sono i seguenti:\n" +
            "[Diagramma] che consente di scegliere e visualizzare le statistiche attuali della scheda selezionata.\n" +
            "[Aggiungi] che lancia la schermata selezione esercizi per aggiungere nuovi esercizi alla scheda selezionata.\n" +
            "[Libro] che consente di salvare o aggiornare le statistiche della scheda utilizzando i dati degli esercizi selezionati.\n" +
            "[Timer] che lancia lo Smart Timer in supporto all\u2019esecuzione del singolo esercizio";

//-------------------------------------------------------- Crea Esercizio

    public static String add_ex_to_db = "Questa funzione ti consente di creare un nuovo esercizio.\n" +
            "Una volta selezionata apparir\u00E0 la pagina \u201CCrea Esercizio\u201D.\n" +
            "Per creare un nuovo esercizio, scegli un gruppo muscolare tra quelli disponibili e assegna un nome al nuovo esercizio.\n" +
            "Per salvare il nuovo esercizio ed aggiungerlo al database sar\u00E0 sufficiente premere il pulsante \u201Cback\u201D del tuo smartphone.";

    //-------------------------------------------------------- Rimuovi Esercizio

    public static String remove_ex_from_db = "Questa funzione ti consente di eliminare uno o po\u00F9 esercizi dal database.\n" +
            "Una volta selezionata apparir\u00E0 la pagina \u201CRimuovi Esercizi\u201D. Seleziona gli esercizi che vuoi rimuovere e premi il pulsante \u201Cback\u201D del tuo smartphone per rendere effetiva la cancellazione.\n" +
            "Tutti gli esercizi selezionati verranno cancellati.";

    /**
     * Says the reset clears the reps and weights of the exercise's sets. setNumberDelStats is
     * different: it clears the exercise's saved statistics.
     */
    public static String setNumberReset = "Questa funzione ti consente rimuovere le serie dell'esercizio. In pratica i valori delle ripetizioni e dei pesi vengono rimossi.\n";


    /**
     * Five inputs: start weight, weight step, start reps, rep step and total sets. By this wording
     * the rep step is subtracted, even though its label says increment. Read that way, start 20,
     * step 5, 12 reps, rep step 2 and 4 sets describe sets of 20×12, 25×10, 30×8 and 35×6.
     */
    public static String setNumberUp = "Questa funzione ti consente generare le serie con incremento di peso e decremento di ripetizioni a partire dai seguenti valori: \n" +
            "\u201Cpeso iniziale\u201D, che indica il peso della prima serie\n" +
            "\u201Cincremento peso\u201D, che indica l'incremento di peso della serie successiva\n" +
            "\u201Cripetizioni iniziali\u201D, che indica il numero di ripetizioni della prima serie\n" +
            "\u201Cincremento ripetizioni\u201D, che indica il decremento di ripetizioni della serie successiva\n" +
            "\u201Ctotale serie\u201D, che indica il numero complessico di serie dell'esercizie.\n";


    /**
     * Mirror of setNumberUp: the same five labels, with weight stepping down and reps stepping up.
     * By the wording, start 40, step 5, 6 reps, rep step 2 and 3 sets describe 40×6, 35×8 and
     * 30×10.
     */
    public static String setNumberDown = "Questa funzione ti consente generare le serie con decremento di peso e incremento di ripetizioni a partire dai seguenti valori: \n" +
            "\u201Cpeso iniziale\u201D, che indica il peso della prima serie\n" +
            "\u201Cincremento peso\u201D, che indica il decremento di peso della serie successiva\n" +
            "\u201Cripetizioni iniziali\u201D, che indica il numero di ripetizioni della prima serie\n" +
            "\u201Cincremento ripetizioni\u201D, che indica l'incremento di ripetizioni della serie successiva\n" +
            "\u201Ctotale serie\u201D, che indica il numero complessico di serie dell'esercizie.\n";

    /**
     * Weight first rises and then falls, while reps first fall and then rise, from the same five
     * inputs. The wording does not say at which set the direction reverses.
     */
    public static String setNumberUp2Down = "Questa funzione ti consente generare le serie con incremento->decremento di peso e decremento->incremento di ripetizioni a partire dai seguenti valori: \n" +
            "\u201Cpeso iniziale\u201D, che indica il peso della prima serie\n" +
            "\u201Cincremento peso\u201D, che indica l'incremento/decremento di peso della serie successiva\n" +
            "\u201Cripetizioni iniziali\u201D, che indica il numero di ripetizioni della prima serie\n" +
            "\u201Cincremento ripetizioni\u201D, che indica il decremento/incremento di ripetizioni della serie successiva\n" +
            "\u201Ctotale serie\u201D, che indica il numero complessico di serie dell'esercizie.\n";

    /**
     * Reverse of setNumberUp2Down: weight falls and then rises, reps rise and then fall. As there,
     * the text does not state the set at which the turn happens.
     */
    public static String setNumberDown2Up = "Questa funzione ti consente generare le serie con decremento->incremento di peso e incremento->decremento di ripetizioni a partire dai seguenti valori: \n" +
            "\u201Cpeso iniziale\u201D, che indica il peso della prima serie\n" +
            "\u201Cincremento peso\u201D, che indica il decremento/incremento di peso della serie successiva\n" +
            "\u201Cripetizioni iniziali\u201D, che indica il numero di ripetizioni della prima serie\n" +
            "\u201Cincremento ripetizioni\u201D, che indica l'incremento/decremento di ripetizioni della serie successiva\n" +
            "\u201Ctotale serie\u201D, che indica il numero complessico di serie dell'esercizie.\n";

    /**
     * Only three inputs, because weight and reps stay constant. By the wording, start weight 30,
     * 10 reps and 4 sets describe four identical sets of 30×10.
     */
    public static String setNumberFlat = "Questa funzione ti consente generare le serie con peso costante e ripetizioni costanti a partire dai seguenti valori: \n" +
            "\u201Cpeso iniziale\u201D, che indica il peso della prima serie\n" +
            "\u201Cripetizioni iniziali\u201D, che indica il numero di ripetizioni della prima serie\n" +
            "\u201Ctotale serie\u201D, che indica il numero complessico di serie dell'esercizie.\n";


    /**
     * Button text for removing the selected exercise from the workout. Like the other setNumber
     * strings, it ends with \n.
     */
    public static String setNumberDelEx = "[Rimuovi Esercizio] consente la cancellazione dalla scheda dell'esercizio selezionato.\n";
    /**
     * Clears all saved statistics of the selected exercise. Unlike setNumberReset, it does not
     * describe touching the exercise's sets.
     */
    public static String setNumberDelStats = "[Azzera Diagramma] consente di azzerare tutte le statistiche salvate dell'esercizio selezionato.\n";
}
