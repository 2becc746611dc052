/*
 * Holds the Polish player-facing text for a game where plants are placed on lanes to stop ghosts
 * from crossing a bridge into a kingdom. It also holds the texts for a catalogue of other games.
 * Everything lives in public static final arrays and there are no methods. The only shared state
 * is these arrays, filled once in textual order when the class is first initialised, so callers
 * need no particular call order. Some arrays work only together, matched by index: unit names with
 * their descriptions, and the game codes, titles and descriptions with the display order that
 * indexes them.
 */
package unnamed;

/**
 * The class exists only to hold static constants and has no instance state. The final modifiers
 * fix the array references, not their contents, so an element written anywhere at run time changes
 * the text for every reader; nothing in this class writes them. Each string made by joining
 * literals with + is a compile-time constant, so splitting it across lines costs nothing at run
 * time. Spaces live inside the pieces, so a piece without a trailing space joins straight onto the
 * next: "potrzebujes" + "z " gives one word.
 */
public final class GameStrings {
    /**
     * Declares most of the tables in one statement. The brackets on each declarator add
     * dimensions, so tutorialTexts[], unitNames[] and unitDescriptions[] are String[][], and
     * missionObjectives[][] is String[][][]. In tutorialTexts, each inner array is one scene of
     * pages, from one page up to fourteen, and the \n escape forces a line break within a page.
     * unitNames and unitDescriptions are parallel: row 0 has fifteen plants and row 1 has seven
     * ghosts, so [1][2] in both names and describes the same ghost. missionObjectives has groups
     * of 10, 10, 10 and 2 missions, each with one to three objective lines. goalDescriptions
     * repeats some phrases at neighbouring indices.
     */
    public static final String[] upgradeOptions = new String[]{"Wzmocnij o 2", "Wzmocnij o 5", "Wzmocnij o 12",
                                                               "Nie wzmacniaj"},
                                 extraDropsOptions = new String[]{"50 więcej", "150 więcej", "Innym razem"},
                                 purchaseOptions = new String[]{"Dokup 50", "Dokup 120", "Dokup 350", "Innym razem"},
                                 ordinalWords = new String[]{"pierwszej", "czwartej", "siódmej"},
                                 goalDescriptions =
                                         new String[]{
                                                      "zaliczyć zadań",
                                                      "wykupić dodatkowej wytrzymałości Królestwa",
                                                      "włączyć zapisywania stanu gry", "zaliczyć planszy na maksa",
                                                      "zamówić gierki", "zamówić gierki dla znajomej/znajomego",
                                                      "załatwić dodatkowych 50 kropel",
                                                      "załatwić dodatkowych 50 kropel",
                                                      "wykupić lepszej ziemi", "wykupić lepszej ziemi",
                                                      "zamówić serwisu MT", "zamówić updata gry",
                                                      "załatwić dodatkowego slotu", "załatwić dodatkowego slotu",
                                                      "załatwić 50 kropelek",
                                                      "zaliczyć zadań"},
                                 tutorialTexts[] = new String[][]{
                                                                {"Witaj!\n" +
                                                                 "Nazywam się " +
                                                                 "Kakto i " +
                                                                 "jestem " +
                                                                 "najstarszym " +
                                                                 "żyjącym " +
                                                                 "kaktusem na " +
                                                                 "Ziemi. " +
                                                                 "(Przeciągaj " +
                                                                 "palcem po " +
                                                                 "tekście " +
                                                                 "w górę/dół, " +
                                                                 "aby go " +
                                                                 "przewijać. " +
                                                                 "Pacnij w " +
                                                                 "strzałkę " +
                                                                 "po prawej " +
                                                                 "stronie " +
                                                                 "nad " +
                                                                 "tekstem, " +
                                                                 "aby " +
                                                                 "kontynuować" +
                                                                 ")",
                                                                 "Od wieków " +
                                                                 "bronię " +
                                                                 "Królestwa " +
                                                                 "Roślin przed" +
                                                                 " złymi " +
                                                                 "duchami. " +
                                                                 "(Jeżeli " +
                                                                 "chcesz " +
                                                                 "przeczytać " +
                                                                 "poprzedni " +
                                                                 "tekst " +
                                                                 "Kakto " +
                                                                 "pacnij w " +
                                                                 "strzałkę " +
                                                                 "skierowaną " +
                                                                 "w lewo " +
                                                                 "nad " +
                                                                 "tekstem)",
                                                                 "Jednak mój " +
                                                                 "sędziwy " +
                                                                 "wiek daje " +
                                                                 "mi się we " +
                                                                 "znaki. Mam " +
                                                                 "coraz " +
                                                                 "mniej " +
                                                                 "siły...",
                                                                 "Sam nie " +
                                                                 "dam rady.\n" +
                                                                 "Musisz mnie" +
                                                                 " zastąpić! " +
                                                                 "Wytłumaczę " +
                                                                 "Ci co " +
                                                                 "robić...",
                                                                 "Po lewej " +
                                                                 "stronie za" +
                                                                 " mostkiem " +
                                                                 "jest nasze" +
                                                                 " Królestwo" +
                                                                 ". Nie " +
                                                                 "możesz " +
                                                                 "pozwolić " +
                                                                 "by dostało" +
                                                                 " się tam " +
                                                                 "za dużo " +
                                                                 "duchów.",
                                                                 "W lewym " +
                                                                 "dolnym " +
                                                                 "rogu " +
                                                                 "widzisz z " +
                                                                 "iloma " +
                                                                 "duchami " +
                                                                 "poradzimy " +
                                                                 "sobie " +
                                                                 "jeśli " +
                                                                 "przejdą " +
                                                                 "przez " +
                                                                 "mostek.",
                                                                 "Żeby " +
                                                                 "zniszczyć " +
                                                                 "duchy " +
                                                                 "musimy " +
                                                                 "sadzić na " +
                                                                 "ich drodze" +
                                                                 " roślinki." +
                                                                 " Do " +
                                                                 "zasadzenia" +
                                                                 " roślinki " +
                                                                 "potrzebujes" +
                                                                 "z " +
                                                                 "kropelek " +
                                                                 "wody.",
                                                                 "Liczbę " +
                                                                 "kropelek, " +
                                                                 "którą posiadasz " +
                                                                 "w danej " +
                                                                 "chwili, " +
                                                                 "widzisz w " +
                                                                 "górnym " +
                                                                 "lewym rogu" +
                                                                 " ekranu.",
                                                                 "W górnej " +
                                                                 "środkowej " +
                                                                 "części " +
                                                                 "ekranu " +
                                                                 "przekazuję" +
                                                                 " Ci " +
                                                                 "informację" +
                                                                 " ile " +
                                                                 "duchów " +
                                                                 "jeszcze " +
                                                                 "nas " +
                                                                 "zaatakuje.",
                                                                 "No dobrze!" +
                                                                 " To tyle " +
                                                                 "teorii. " +
                                                                 "Przejdźmy " +
                                                                 "może do " +
                                                                 "praktyki..."
                                                                 ,
                                                                 "Pacnij " +
                                                                 "palcem w " +
                                                                 "pole, na " +
                                                                 "którym " +
                                                                 "chcesz " +
                                                                 "zasadzić " +
                                                                 "roślinkę. " +
                                                                 "Proponuję " +
                                                                 "jedno z " +
                                                                 "górnych " +
                                                                 "pól."
                                                                 ,
                                                                 "Ok. Teraz " +
                                                                 "musimy " +
                                                                 "wybrać " +
                                                                 "roślinkę, " +
                                                                 "którą " +
                                                                 "chcemy " +
                                                                 "zasadzić. " +
                                                                 "Pacnij w " +
                                                                 "ikonkę " +
                                                                 "kaktusa na" +
                                                                 " dole " +
                                                                 "ekranu."
                                                                 ,
                                                                 "Brawo!!!\n" +
                                                                 "Pierwsza " +
                                                                 "roślinka " +
                                                                 "zasadzona." +
                                                                 " Kosztowało" +
                                                                 " to 40 " +
                                                                 "kropel " +
                                                                 "wody. " +
                                                                 "Kolejną " +
                                                                 "roślinkę " +
                                                                 "możesz " +
                                                                 "zasadzić " +
                                                                 "gdy " +
                                                                 "sadzonka " +
                                                                 "się " +
                                                                 "zregeneruje.",
                                                                 "To może " +
                                                                 "upolujmy w" +
                                                                 " tym czasie " +
                                                                 "pierwszego" +
                                                                 " ducha? ;)"},
                                                                {"Jeeesssttt!" +
                                                                 "\n" +
                                                                 "Trafiony, " +
                                                                 "zatopiony! " +
                                                                 "Każdy " +
                                                                 "zniszczony " +
                                                                 "duch " +
                                                                 "dostarcza " +
                                                                 "nam " +
                                                                 "dodatkowych" +
                                                                 " kropelek!",
                                                                 "Prawda, że" +
                                                                 " łatwe?! W " +
                                                                 "tej misji " +
                                                                 "musisz " +
                                                                 "zasadzić " +
                                                                 "przynajmnie" +
                                                                 "j 3 " +
                                                                 "kaktusy."},
                                                                {"Twoja " +
                                                                 "roślinka " +
                                                                 "jest źle " +
                                                                 "zasadzona? " +
                                                                 "W każdej " +
                                                                 "chwili " +
                                                                 "możesz ją " +
                                                                 "wykopać. W" +
                                                                 " zamian " +
                                                                 "dostaniesz" +
                                                                 " połowę " +
                                                                 "kropelek, " +
                                                                 "jaką " +
                                                                 "wydałeś na" +
                                                                 " jej " +
                                                                 "zakup." +
                                                                 "",
                                                                 "Wybierz " +
                                                                 "jedną z " +
                                                                 "górnych " +
                                                                 "roślinek. " +
                                                                 "Następnie " +
                                                                 "pacnij w " +
                                                                 "ikonkę " +
                                                                 "łopaty " +
                                                                 "znajdującą" +
                                                                 " się w " +
                                                                 "prawym " +
                                                                 "górnym " +
                                                                 "rogu " +
                                                                 "ekranu."
                                                                 ,
                                                                 "Kaktus " +
                                                                 "wykopany. " +
                                                                 "Na jego " +
                                                                 "miejscu " +
                                                                 "możesz " +
                                                                 "zasadzić " +
                                                                 "nową " +
                                                                 "roślinkę."},
                                                                {"Całkiem " +
                                                                 "nieźle! " +
                                                                 "Myślałem," +
                                                                 " że nie " +
                                                                 "uda Ci się" +
                                                                 " przejść " +
                                                                 "pierwszej " +
                                                                 "misji.",
                                                                 "Ciekawe " +
                                                                 "czy z tą " +
                                                                 "sobie " +
                                                                 "poradzisz?" +
                                                                 "...",
                                                                 "Aby nie " +
                                                                 "było za " +
                                                                 "łatwo w " +
                                                                 "każdej " +
                                                                 "misji masz" +
                                                                 " kilka " +
                                                                 "zadań do " +
                                                                 "wykonania",
                                                                 "Tylko " +
                                                                 "wykonanie " +
                                                                 "wszystkich" +
                                                                 " zadań " +
                                                                 "umożliwi " +
                                                                 "Ci " +
                                                                 "przejście " +
                                                                 "do " +
                                                                 "kolejnej " +
                                                                 "planszy. A" +
                                                                 " oto " +
                                                                 "zadania do" +
                                                                 " wykonania" +
                                                                 " w tej " +
                                                                 "misji..."
                                                                },
                                                                {"Do naszego" +
                                                                 " szeregu " +
                                                                 "dołączyła " +
                                                                 "nowa " +
                                                                 "roślinka..."
                                                                 ,
                                                                 "Powitajmy..."
                                                                 ,
                                                                 "Generatorka" +
                                                                 "!\n" +
                                                                 "Jednostka " +
                                                                 "ta " +
                                                                 "produkuje " +
                                                                 "25 kropli " +
                                                                 "wody co " +
                                                                 "określony " +
                                                                 "czas. " +
                                                                 "Magia!!!"
                                                                },
                                                                {"No w końcu" +
                                                                 "!\n" +
                                                                 "Generatorek" +
                                                                 " wyproduko" +
                                                                 "wał " +
                                                                 "pierwsze " +
                                                                 "krople.",
                                                                 "Musisz je " +
                                                                 "zebrać. " +
                                                                 "Pacnij w " +
                                                                 "generatorka" +
                                                                 ". 25 " +
                                                                 "kropli " +
                                                                 "zasili " +
                                                                 "Twoje konto"
                                                                },
                                                                {"I kolejna " +
                                                                 "roślinka " +
                                                                 "dołączyła " +
                                                                 "do " +
                                                                 "naszych " +
                                                                 "szeregów..."
                                                                 ,
                                                                 "Blokowiec." +
                                                                 "\n" +
                                                                 "Jest to " +
                                                                 "bardzo " +
                                                                 "wytrzymała" +
                                                                 " " +
                                                                 "roślinka. " +
                                                                 "Jej zadan" +
                                                                 "iem jest " +
                                                                 "przetrzyma" +
                                                                 "nie " +
                                                                 "przeciwnik" +
                                                                 "a na " +
                                                                 "dłuższy " +
                                                                 "czas."
                                                                },
                                                                {"No i " +
                                                                 "kolejny " +
                                                                 "prezent od" +
                                                                 " naszego " +
                                                                 "Króla. Tym" +
                                                                 " razem " +
                                                                 "dostaliśm" +
                                                                 "y minę!",
                                                                 "Każdy, kto" +
                                                                 " znajdzie " +
                                                                 "się w jej " +
                                                                 "polu " +
                                                                 "rażenia, " +
                                                                 "będzie " +
                                                                 "miał " +
                                                                 "kłopoty, " +
                                                                 "hihihihi...",
                                                                 "Hmmm..., " +
                                                                 "ale jest " +
                                                                 "mały " +
                                                                 "problem.",
                                                                 "Nie ma już" +
                                                                 " miejsca " +
                                                                 "na nową " +
                                                                 "roślinkę. " +
                                                                 "Jesteś w " +
                                                                 "stanie " +
                                                                 "walczyć " +
                                                                 "jedynie 3" +
                                                                 " " +
                                                                 "roślinkami" +
                                                                 " naraz!",
                                                                 "Musisz " +
                                                                 "wybrać 3 " +
                                                                 "roślinki, " +
                                                                 "które " +
                                                                 "będą " +
                                                                 "uczestnicz" +
                                                                 "yć w tej " +
                                                                 "walce."
                                                                 ,
                                                                 "Pacnij " +
                                                                 "dwukrotnie" +
                                                                 " w " +
                                                                 "roslinkę, " +
                                                                 "którą " +
                                                                 "chcesz " +
                                                                 "dodać do " +
                                                                 "wolnego " +
                                                                 "slotu."},
                                                                {"Roślinka " +
                                                                 "została " +
                                                                 "dodana.\n" +
                                                                 "Pacnij w " +
                                                                 "slot do " +
                                                                 "którego " +
                                                                 "została " +
                                                                 "dodana, " +
                                                                 "aby ją " +
                                                                 "usunąć."},
                                                                {"No dobrze." +
                                                                 " " +
                                                                 "Wszystko " +
                                                                 "ogarnięte " +
                                                                 ":)\n" +
                                                                 "Teraz " +
                                                                 "wybierz 3" +
                                                                 " " +
                                                                 "roślinki, " +
                                                                 "którymi " +
                                                                 "chcesz " +
                                                                 "walczyć"},
                                                                {"Oki. " +
                                                                 "Roślinki " +
                                                                 "wybrane, " +
                                                                 "czas spr" +
                                                                 "ać ty" +
                                                                 "łki " +
                                                                 "duchom. " +
                                                                 "Pacnij " +
                                                                 "'Gotowe'"},
                                                                {"A co to za" +
                                                                 " nowa " +
                                                                 "roślinka?" +
                                                                 " Nie poznaj" +
                                                                 "ę jej..."
                                                                 ,
                                                                 "AAAaaa... T" +
                                                                 "o " +
                                                                 "Głodomor. " +
                                                                 "Dawno go " +
                                                                 "nie widzia" +
                                                                 "łem. Niech" +
                                                                 " lepiej " +
                                                                 "nikt do " +
                                                                 "niego nie " +
                                                                 "podchodzi " +
                                                                 ":)"
                                                                 ,
                                                                 "Jak widzis" +
                                                                 "z z moją " +
                                                                 "pamięcią " +
                                                                 "coraz " +
                                                                 "gorzej. " +
                                                                 "Nie " +
                                                                 "kojarzę " +
                                                                 "swoich " +
                                                                 "roślinek",
                                                                 "Dalej już " +
                                                                 "samodzieln" +
                                                                 "ie musisz " +
                                                                 "sprawdzać " +
                                                                 "moce " +
                                                                 "jakie " +
                                                                 "posiadają " +
                                                                 "roślinki. " +
                                                                 "Powodzenia" +
                                                                 "..."},
                                                                {"Dostaliśmy" +
                                                                 " nowe " +
                                                                 "wiadomości" +
                                                                 " od " +
                                                                 "naszego " +
                                                                 "szpiega.",
                                                                 "Duchy " +
                                                                 "stworzyły " +
                                                                 "nowego, " +
                                                                 "bardzo " +
                                                                 "szybkiego" +
                                                                 ", " +
                                                                 "przenikają" +
                                                                 "cego " +
                                                                 "przez " +
                                                                 "wszystko " +
                                                                 "ducha...",
                                                                 "Nazywają " +
                                                                 "go WIDMO. " +
                                                                 "Uważaj na " +
                                                                 "niego!"},
                                                                {"Ale bałagan" +
                                                                 " w " +
                                                                 "roślinkach" +
                                                                 ". Wszystko" +
                                                                 " się " +
                                                                 "pomieszało" +
                                                                 ".",
                                                                 "Nie masz " +
                                                                 "czasu na " +
                                                                 "ich " +
                                                                 "ustawienie" +
                                                                 "...",
                                                                 "Będę co " +
                                                                 "jakiś czas" +
                                                                 " dawał " +
                                                                 "Ci " +
                                                                 "losową " +
                                                                 "roślinkę " +
                                                                 "do " +
                                                                 "zasadzenia" +
                                                                 ". " +
                                                                 "Poradzisz " +
                                                                 "sobie?"},
                                                                {"Mam dobre " +
                                                                 "wieści. " +
                                                                 "Nasi " +
                                                                 "inżynierow" +
                                                                 "ie " +
                                                                 "stworzyli " +
                                                                 "urządzenie" +
                                                                 " do " +
                                                                 "podglądani" +
                                                                 "a duchów.",
                                                                 "Od tej pory" +
                                                                 " będziesz " +
                                                                 "wiedział " +
                                                                 "jakie " +
                                                                 "rodzaje " +
                                                                 "duchów nas" +
                                                                 " zaatakują" +
                                                                 ".",
                                                                 "Już teraz " +
                                                                 "widzisz " +
                                                                 "chyba " +
                                                                 "duchy po " +
                                                                 "prawej " +
                                                                 "stronie...",
                                                                 "Ojejku. " +
                                                                 "Ale ze " +
                                                                 "mnie gapa" +
                                                                 ". " +
                                                                 "Zasłoniłe" +
                                                                 "m Ci. Już" +
                                                                 " znikam..."},
                                                                {"A co to za" +
                                                                 " dziury!" +
                                                                 "?!?\n" +
                                                                 "Ach te " +
                                                                 "przebiegłe" +
                                                                 " duchy. " +
                                                                 "Zrobiły " +
                                                                 "podkopy.",
                                                                 "Nie damy " +
                                                                 "rady " +
                                                                 "sadzić " +
                                                                 "nowych " +
                                                                 "roślinek w" +
                                                                 " tych " +
                                                                 "DOŁACH!",
                                                                 "Mam tylko " +
                                                                 "nadzieję, " +
                                                                 "że żaden " +
                                                                 "duch z " +
                                                                 "tych " +
                                                                 "dołków nie" +
                                                                 " wyskoczy.",
                                                                 "Hmm... Ale" +
                                                                 " nie dam " +
                                                                 "Ci " +
                                                                 "gwarancji" +
                                                                 ". " +
                                                                 "Musisz się" +
                                                                 " przekonać" +
                                                                 "..."
                                                                },
                                                                {"Nasi " +
                                                                 "inżynierow" +
                                                                 "ie siedzie" +
                                                                 "li dzień " +
                                                                 "i noc i " +
                                                                 "myśleli " +
                                                                 "jak usunać" +
                                                                 " wykopy...",
                                                                 "I " +
                                                                 "wymyślili" +
                                                                 "...",
                                                                 "Powiedzieli" +
                                                                 ", żeby " +
                                                                 "zasypać " +
                                                                 "dziury " +
                                                                 "piaskiem. " +
                                                                 "Ech..",
                                                                 "I za co my" +
                                                                 " im " +
                                                                 "płacimy..."
                                                                },
                                                                {"Szukałem " +
                                                                 "jej " +
                                                                 "wszędzie i" +
                                                                 " nie mogłe" +
                                                                 "m nigdzie " +
                                                                 "znaleźć. " +
                                                                 "Aż do dzi" +
                                                                 "siaj...",
                                                                 "Wielka " +
                                                                 "Księga " +
                                                                 "Wojownikó" +
                                                                 "w!\n" +
                                                                 "Przy jej " +
                                                                 "pomocy " +
                                                                 "wygrasz " +
                                                                 "wszystkie" +
                                                                 " pojedynki" +
                                                                 ".",
                                                                 "Posiada " +
                                                                 "spis " +
                                                                 "wszystkich" +
                                                                 " Roślinek i" +
                                                                 " Duchów " +
                                                                 "wraz z " +
                                                                 "opisami " +
                                                                 "ich " +
                                                                 "umiejętnoś" +
                                                                 "ci." +
                                                                 "",
                                                                 "Jeżeli " +
                                                                 "chcesz ją " +
                                                                 "przejrzeć " +
                                                                 "pacnij w " +
                                                                 "przycisk '" +
                                                                 "Księga' " +
                                                                 "podczas " +
                                                                 "doboru " +
                                                                 "roślinek " +
                                                                 "do slotów." +
                                                                 " Spróbuj..."
                                                                },
                                                                {"Ale pogoda" +
                                                                 "...Padało " +
                                                                 "przez " +
                                                                 "ostatnie " +
                                                                 "3 dni.",
                                                                 "Na polu " +
                                                                 "bitwy " +
                                                                 "porobiły " +
                                                                 "sie " +
                                                                 "niezłe " +
                                                                 "kałuże",
                                                                 "Nie byliśm" +
                                                                 "y na to " +
                                                                 "przygotowa" +
                                                                 "ni i udało" +
                                                                 " nam się " +
                                                                 "tylko część" +
                                                                 " kałuż " +
                                                                 "zasłonić " +
                                                                 "deskami",
                                                                 "Możesz " +
                                                                 "sadzić " +
                                                                 "roślinki " +
                                                                 "tylko na " +
                                                                 "kałuży " +
                                                                 "przykrytej" +
                                                                 " deską. " +
                                                                 "Poradzisz " +
                                                                 "sobie na " +
                                                                 "pewno!"},
                                                                {"Kto jedźił" +
                                                                 " " +
                                                                 "samochodem" +
                                                                 " po polu " +
                                                                 "bitwy?!",
                                                                 "Jakiś " +
                                                                 "idiota. " +
                                                                 "Teraz jak " +
                                                                 "najszybcie" +
                                                                 "j musimy " +
                                                                 "postawić " +
                                                                 "deski na 2" +
                                                                 " i 4 torze.",
                                                                 "Na szczęści" +
                                                                 "e " +
                                                                 "zdobyliśmy" +
                                                                 " nowego " +
                                                                 "sojusznika" +
                                                                 ", który " +
                                                                 "będzie " +
                                                                 "nam " +
                                                                 "podrzucał " +
                                                                 "jedną " +
                                                                 "losową " +
                                                                 "roślinkę " +
                                                                 "do każdej " +
                                                                 "misji."},
                                                                {"Duchy " +
                                                                 "zaatakował" +
                                                                 "y nas " +
                                                                 "znienacka." +
                                                                 " Dobrze, że" +
                                                                 " mieliśmy " +
                                                                 "kilka " +
                                                                 "roślinek " +
                                                                 "na czatach" +
                                                                 ".",
                                                                 "Czekamy na" +
                                                                 " odsiecz. " +
                                                                 "Powinna " +
                                                                 "tutaj być " +
                                                                 "za 3 " +
                                                                 "minuty. " +
                                                                 "Powstrzymaj" +
                                                                 " duchy do " +
                                                                 "tego czasu" +
                                                                 "!"},
                                                                {"Jeden z " +
                                                                 "naszych " +
                                                                 "sojusznikó" +
                                                                 "w nie daje" +
                                                                 " rady! " +
                                                                 "Musimy mu " +
                                                                 "pomóc!",
                                                                 "Przejmujem" +
                                                                 "y " +
                                                                 "dowodzenie" +
                                                                 " nad jego " +
                                                                 "wojskiem i" +
                                                                 " odpieramy" +
                                                                 " atak.",
                                                                 "Nasz " +
                                                                 "zwiadowca " +
                                                                 "twierdzi, " +
                                                                 "że duchy " +
                                                                 "szykują " +
                                                                 "dwie duże " +
                                                                 "watahy na " +
                                                                 "nas.",
                                                                 "Powodzenia!" +
                                                                 "...\n" +
                                                                 "Będzie Ci " +
                                                                 "potrzebne" +
                                                                 "..."},
                                                                {"Ale wtopa" +
                                                                 "! Duchy " +
                                                                 "odkryły " +
                                                                 "trasę " +
                                                                 "przejazdu " +
                                                                 "naszego " +
                                                                 "króla i " +
                                                                 "królowej." +
                                                                 "",
                                                                 "Właśnie " +
                                                                 "zmierzali " +
                                                                 "do swojej " +
                                                                 "letniej " +
                                                                 "rezydencji" +
                                                                 ". Grrr...",
                                                                 "Musimy ich" +
                                                                 " obronić. " +
                                                                 "Nieważne, " +
                                                                 "że kilka " +
                                                                 "duchów " +
                                                                 "przejdzie " +
                                                                 "za mostek.",
                                                                 "Król i " +
                                                                 "królowa są" +
                                                                 " " +
                                                                 "najważniejs" +
                                                                 "i!"},
                                                                {"Mam dwie " +
                                                                 "wiadomości" +
                                                                 ". Jedną " +
                                                                 "dobra, a " +
                                                                 "drugą złą " +
                                                                 ":)",
                                                                 "Od której " +
                                                                 "mam zacząć" +
                                                                 "?",
                                                                 "To najpier" +
                                                                 "w ta zła. " +
                                                                 "Doszły mnie" +
                                                                 " słuchy " +
                                                                 "jakoby duc" +
                                                                 "hy " +
                                                                 "stworzyły " +
                                                                 "nową " +
                                                                 "jednostkę " +
                                                                 "- " +
                                                                 "Złodzieja!",
                                                                 "Podobno " +
                                                                 "potrafi " +
                                                                 "atakować " +
                                                                 "dowolną " +
                                                                 "roślinkę i" +
                                                                 " zabierać " +
                                                                 "ją pod " +
                                                                 "ziemię.",
                                                                 "Niestety " +
                                                                 "nie jesteś" +
                                                                 "my w stanie" +
                                                                 " się przed" +
                                                                 " tym " +
                                                                 "obronić :(",
                                                                 "A teraz " +
                                                                 "dobra wiad" +
                                                                 "omość:" +
                                                                 "\n" +
                                                                 "Nasi " +
                                                                 "inżynierow" +
                                                                 "i skonstru" +
                                                                 "owali " +
                                                                 "tarczę " +
                                                                 "ochronną.",
                                                                 "Możesz ją " +
                                                                 "dodać do " +
                                                                 "swojej " +
                                                                 "każdej " +
                                                                 "roślinki. " +
                                                                 "Obroni ją " +
                                                                 "przed " +
                                                                 "wybuchem " +
                                                                 "oraz " +
                                                                 "powstrzyma" +
                                                                 " na dłużej" +
                                                                 " wredne " +
                                                                 "duchy.",
                                                                 "A jak ją " +
                                                                 "dodać do " +
                                                                 "roślinki? " +
                                                                 "Prosta " +
                                                                 "sprawa...",
                                                                 "Jeżeli masz" +
                                                                 " przynajmni" +
                                                                 "ej 35 " +
                                                                 "kropli " +
                                                                 "wody i " +
                                                                 "tarcza " +
                                                                 "jest " +
                                                                 "zregenerow" +
                                                                 "ana " +
                                                                 "wybierz " +
                                                                 "roślinkę " +
                                                                 "dla której" +
                                                                 " chcesz " +
                                                                 "dodać " +
                                                                 "tarczę.",
                                                                 "Pacnij w " +
                                                                 "ikonkę " +
                                                                 "tarczy na " +
                                                                 "dole " +
                                                                 "ekranu. " +
                                                                 "Roślinka " +
                                                                 "zostanie " +
                                                                 "doposażona" +
                                                                 " w tarczę " +
                                                                 ":). " +
                                                                 "Spróbuj...",
                                                                 "No super! " +
                                                                 "Od tej " +
                                                                 "pory ta " +
                                                                 "roślinka " +
                                                                 "będzie " +
                                                                 "bardziej " +
                                                                 "wytrzymała" +
                                                                 ". " +
                                                                 "Powodzenia" +
                                                                 "!"},
                                                                {"ALARM!!!" +
                                                                 "\n" +
                                                                 "Porwano " +
                                                                 "króla i " +
                                                                 "królową!",
                                                                 "Musimy ich" +
                                                                 " uwolnić. " +
                                                                 "Wystarczy," +
                                                                 " że " +
                                                                 "zniszczymy" +
                                                                 " dwóch " +
                                                                 "strażników" +
                                                                 " stojących" +
                                                                 " przed " +
                                                                 "nimi.",
                                                                 "Do dzieła." +
                                                                 ".. Za " +
                                                                 "króla i " +
                                                                 "królową!"},
                                                                {"Nie możemy" +
                                                                 " stawiać " +
                                                                 "tak blisko" +
                                                                 " " +
                                                                 "wybuchowej" +
                                                                 " roślinki " +
                                                                 "lub " +
                                                                 "Głodomora." +
                                                                 " Odłamek " +
                                                                 "może " +
                                                                 "skaleczyć " +
                                                                 "króla lub " +
                                                                 "królową, a" +
                                                                 " głodomor " +
                                                                 "może " +
                                                                 "niechcący " +
                                                                 "ich zjeść " +
                                                                 ":("},
                                                                {"Nadszedł " +
                                                                 "ten dzień!" +
                                                                 "\n" +
                                                                 "Duchy " +
                                                                 "straciły " +
                                                                 "bardzo " +
                                                                 "dużo " +
                                                                 "swoich " +
                                                                 "jednostek." +
                                                                 " Są już " +
                                                                 "wykończone",
                                                                 "Doszły " +
                                                                 "mnie " +
                                                                 "słuchy, że" +
                                                                 " postawią " +
                                                                 "wszystko " +
                                                                 "na jedną " +
                                                                 "kartę!" +
                                                                 "\n" +
                                                                 "Zaatakują" +
                                                                 " " +
                                                                 "wszystkimi" +
                                                                 " " +
                                                                 "jednostkam" +
                                                                 "i!",
                                                                 "Jeżeli " +
                                                                 "przetrzyma" +
                                                                 "my ten atak" +
                                                                 " to nasze " +
                                                                 "królestwo " +
                                                                 "będzie " +
                                                                 "bezpieczne" +
                                                                 " na " +
                                                                 "długi czas" +
                                                                 ".",
                                                                 "Do boju!"},
                                                                {"Wszystkie " +
                                                                 "duchy " +
                                                                 "zniszczone" +
                                                                 ". Udało " +
                                                                 "Ci się " +
                                                                 "przejść tę" +
                                                                 " planszę!" +
                                                                 "",
                                                                 "Za każdą " +
                                                                 "wygraną " +
                                                                 "planszę " +
                                                                 "Król " +
                                                                 "Roślinek " +
                                                                 "podaruje " +
                                                                 "Ci " +
                                                                 "prezent." +
                                                                 "",
                                                                 "Dodatkowo " +
                                                                 "ocenia Twó" +
                                                                 "j sposób " +
                                                                 "dowodzenia" +
                                                                 ". " +
                                                                 "Przyznaje " +
                                                                 "Ci ordery " +
                                                                 "gwiazdkowe" +
                                                                 "",
                                                                 "Za każdą " +
                                                                 "misję " +
                                                                 "możesz " +
                                                                 "dostać " +
                                                                 "maksymalni" +
                                                                 "e 5 " +
                                                                 "gwiazdek",
                                                                 "Zdobywając" +
                                                                 " więcej niż" +
                                                                 " jedną " +
                                                                 "gwiazdkę " +
                                                                 "dostaniesz" +
                                                                 " " +
                                                                 "dodatkowo " +
                                                                 "bonus na " +
                                                                 "kolejnej " +
                                                                 "planszy!",
                                                                 "Sprawdźmy " +
                                                                 "ile " +
                                                                 "gwiazdek " +
                                                                 "należy Ci " +
                                                                 "się za tę " +
                                                                 "misję i " +
                                                                 "jaki " +
                                                                 "prezent na" +
                                                                 " Ciebie " +
                                                                 "czeka :)"},
                                                                {"Nie wierzę" +
                                                                 "!\n" +
                                                                 "Udało " +
                                                                 "nam się!",
                                                                 "Pokonaliśm" +
                                                                 "y całą " +
                                                                 "armię " +
                                                                 "duchów. " +
                                                                 "Nasza " +
                                                                 "kraina " +
                                                                 "jest " +
                                                                 "bezpieczna" +
                                                                 " na " +
                                                                 "długie " +
                                                                 "lata.",
                                                                 "Wszystkie " +
                                                                 "roślinki " +
                                                                 "są Ci " +
                                                                 "bardzo " +
                                                                 "wdzięczne!"
                                                                },
                                                                {"Ojjj! " +
                                                                 "Słabiutko" +
                                                                 ". Trochę " +
                                                                 "mało " +
                                                                 "gwiazdek " +
                                                                 "król " +
                                                                 "przyznał." +
                                                                 "",
                                                                 "Musimy się" +
                                                                 " bardziej " +
                                                                 "postarać. " +
                                                                 "Król " +
                                                                 "przyznaje " +
                                                                 "Ci " +
                                                                 "gwiazdki w" +
                                                                 " " +
                                                                 "zależności" +
                                                                 " od..." +
                                                                 "",
                                                                 "Ilości " +
                                                                 "kropel " +
                                                                 "pozostałej" +
                                                                 " po walce" +
                                                                 "",
                                                                 "Szybkości " +
                                                                 "niszczenia" +
                                                                 " duchów (im" +
                                                                 " " +
                                                                 "wcześniej " +
                                                                 "zniszczone" +
                                                                 ", tym " +
                                                                 "więcej " +
                                                                 "gwiazdek",
                                                                 "Ilości " +
                                                                 "roślinek " +
                                                                 "zjedzonych" +
                                                                 " przez " +
                                                                 "duchy (im " +
                                                                 "mniej " +
                                                                 "zjedzonych" +
                                                                 " lub " +
                                                                 "podgryzion" +
                                                                 "ych tym " +
                                                                 "lepiej)!",
                                                                 "Mam " +
                                                                 "nadzieję, " +
                                                                 "że moje " +
                                                                 "wskazówki " +
                                                                 "przydadzą " +
                                                                 "Ci się i " +
                                                                 "następnym " +
                                                                 "razem " +
                                                                 "zdobędziesz" +
                                                                 " 5 " +
                                                                 "gwiazdek!"}},
                                 unitNames[] = new String[][]{
                                                            {"Kaktus",
                                                             "Generatorek",
                                                             "Blokowiec",
                                                             "Mina",
                                                             "Głodomor",
                                                             "Granat",
                                                             "Spowalniacz",
                                                             "Piaskacz",
                                                             "Dmuchawiec",
                                                             "Blok",
                                                             "Don Pedro",
                                                             "Deska",
                                                             "Czasowstrzymy" +
                                                             "wacz",
                                                             "Świeca",
                                                             "Tarcza"},
                                                            {"Duch", "Zjawa",
                                                             "Widmo",
                                                             "Kamikaze",
                                                             "Skoczek",
                                                             "Uzdrowiciel",
                                                             "Złodziej"}},
                                 unitDescriptions[] = new String[][]{
                                                                   {"Kontakt z nim potrafi" +
                                                                    " " +
                                                                    "zakłuć! " +
                                                                    "Bardzo " +
                                                                    "bojowo " +
                                                                    "nastawiony. " +
                                                                    "Rzuca " +
                                                                    "kulkami " +
                                                                    "co " +
                                                                    "półtorej " +
                                                                    "sekundy.",
                                                                    "Bez niego" +
                                                                    " nie " +
                                                                    "dalibyśmy" +
                                                                    " rady. " +
                                                                    "Ten " +
                                                                    "skurczybyk" +
                                                                    " " +
                                                                    "tworzy 25" +
                                                                    " kropli " +
                                                                    "wody co 20" +
                                                                    " sekund.",
                                                                    "Bardzo " +
                                                                    "skutecznie" +
                                                                    " blokuje " +
                                                                    "duchy. " +
                                                                    "Potrafi " +
                                                                    "zatrzymać" +
                                                                    " " +
                                                                    "jednego " +
                                                                    "przeciwnik" +
                                                                    "a nawet " +
                                                                    "na 30 " +
                                                                    "sekund.",
                                                                    "Prosta " +
                                                                    "roślinka " +
                                                                    "wybuchowa." +
                                                                    " " +
                                                                    "Wybucha " +
                                                                    "po 5 " +
                                                                    "sekundach " +
                                                                    "od " +
                                                                    "nadepnięcia." +
                                                                    " " +
                                                                    "Sprawdza " +
                                                                    "się przy " +
                                                                    "przeciwnik" +
                                                                    "ach " +
                                                                    "idących na" +
                                                                    " tym samym" +
                                                                    " torze. ",
                                                                    "Wiecznie " +
                                                                    "głodny. " +
                                                                    "Jednego " +
                                                                    "przeciwnik" +
                                                                    "a zjada w 30 " +
                                                                    "sekund. " +
                                                                    "Jest " +
                                                                    "bezbronny " +
                                                                    "podczas " +
                                                                    "przeżuwani" +
                                                                    "a.",
                                                                    "Nasza " +
                                                                    "najlepsza " +
                                                                    "roślinka " +
                                                                    "wybuchowa." +
                                                                    " " +
                                                                    "Wybucha 5 " +
                                                                    "sekund po " +
                                                                    "zasadzeniu" +
                                                                    ". " +
                                                                    "Potrafi " +
                                                                    "rozwalić " +
                                                                    "przeciwnik" +
                                                                    "ów z " +
                                                                    "sąsiednich" +
                                                                    " torów.",
                                                                    "Kaktus, " +
                                                                    "który za " +
                                                                    "długo " +
                                                                    "przesiadyw" +
                                                                    "ał na " +
                                                                    "Antarktydz" +
                                                                    "ie. Teraz" +
                                                                    " puszcza " +
                                                                    "tak zimne " +
                                                                    "pociski, " +
                                                                    "że " +
                                                                    "przeciwnic" +
                                                                    "y poruszaj" +
                                                                    "a się dwuk" +
                                                                    "rotnie " +
                                                                    "wolniej.",
                                                                    "Wynalazek " +
                                                                    "naszych " +
                                                                    "ekspertów " +
                                                                    "laboratoryj" +
                                                                    "nych. " +
                                                                    "Worek z " +
                                                                    "piaskiem. " +
                                                                    "Potrafi " +
                                                                    "nawet " +
                                                                    "zasypać " +
                                                                    "dołek...",
                                                                    "Podobno " +
                                                                    "dorastał " +
                                                                    "u mnichów " +
                                                                    "w Tybecie." +
                                                                    " Posiadł " +
                                                                    "wiedzę, " +
                                                                    "dzięki " +
                                                                    "której " +
                                                                    "podpala " +
                                                                    "swoje " +
                                                                    "pociski. " +
                                                                    "Wszyscy " +
                                                                    "przeciwnicy" +
                                                                    " na torze " +
                                                                    "giną!",
                                                                    "Starszy " +
                                                                    "brat " +
                                                                    "blokowca." +
                                                                    " Więcej " +
                                                                    "je, czyli" +
                                                                    " jest " +
                                                                    "bardziej " +
                                                                    "wytrwały." +
                                                                    " Potrafi " +
                                                                    "zatrzymać" +
                                                                    " " +
                                                                    "jednego " +
                                                                    "przeciwnik" +
                                                                    "a nawet na" +
                                                                    " 60 sekund",
                                                                    "Siostrzen" +
                                                                    "iec " +
                                                                    "Kaktusa, " +
                                                                    "z Meksyku." +
                                                                    " Głównie " +
                                                                    "zajada się" +
                                                                    " ostrymi " +
                                                                    "potrawami " +
                                                                    "przez co " +
                                                                    "jego kulki" +
                                                                    " są " +
                                                                    "bardziej " +
                                                                    "niszczące." +
                                                                    " Rzuca " +
                                                                    "kulkami " +
                                                                    "co półtorej" +
                                                                    " sekundy.",
                                                                    "Deska " +
                                                                    "pozwala " +
                                                                    "nam " +
                                                                    "zasadzić " +
                                                                    "roślinkę " +
                                                                    "w miejscu" +
                                                                    ", gdzie " +
                                                                    "długo " +
                                                                    "padało i " +
                                                                    "zrobiła " +
                                                                    "się " +
                                                                    "kałuża",
                                                                    "Posiada " +
                                                                    "magiczne " +
                                                                    "zdolności" +
                                                                    ". Jest w " +
                                                                    "stanie " +
                                                                    "wstrzymać" +
                                                                    " " +
                                                                    "wszystkie" +
                                                                    " jednostki" +
                                                                    " wroga na" +
                                                                    " polu " +
                                                                    "bitwy na " +
                                                                    "10 sekund.",
                                                                    "Bije od " +
                                                                    "niego tak" +
                                                                    " jasne " +
                                                                    "światło, " +
                                                                    "że " +
                                                                    "nawet " +
                                                                    "duchy nie" +
                                                                    " są w " +
                                                                    "stanie " +
                                                                    "wytrzymać" +
                                                                    ". Od razu" +
                                                                    " zmieniają" +
                                                                    " tor " +
                                                                    "swojego " +
                                                                    "ataku.",
                                                                    "Najnowsza" +
                                                                    " " +
                                                                    "technolog" +
                                                                    "ia. Lekka" +
                                                                    " i bardzo" +
                                                                    " " +
                                                                    "wytrzymała" +
                                                                    ". Uchroni" +
                                                                    " roślinkę" +
                                                                    " przed " +
                                                                    "wybuchem " +
                                                                    "i doda jej" +
                                                                    " " +
                                                                    "wytrzymałoś" +
                                                                    "ci. Każda " +
                                                                    "roślinka " +
                                                                    "może ją " +
                                                                    "mieć."},
                                                                   {"Podstawow" +
                                                                    "a " +
                                                                    "jednostka" +
                                                                    " " +
                                                                    "przeciwnik" +
                                                                    "a. " +
                                                                    "Wystarczy" +
                                                                    " 10 " +
                                                                    "strzałów " +
                                                                    "kaktusa, " +
                                                                    "żeby go " +
                                                                    "zabić.",
                                                                    "Bardziej " +
                                                                    "zaawanso" +
                                                                    "wana " +
                                                                    "jednostka " +
                                                                    "przeciwnik" +
                                                                    "a. Trzeba" +
                                                                    " na nią " +
                                                                    "uważać. " +
                                                                    "Potrzeba " +
                                                                    "30 " +
                                                                    "strzałów " +
                                                                    "kaktusa, " +
                                                                    "żeby go " +
                                                                    "zabić",
                                                                    "Bardzo " +
                                                                    "szybki " +
                                                                    "duch. " +
                                                                    "Dodatkowo " +
                                                                    "może " +
                                                                    "przenikać " +
                                                                    "przez " +
                                                                    "nasze " +
                                                                    "roślinki. " +
                                                                    "Jedynie " +
                                                                    "zestrzelen" +
                                                                    "ie wchodzi" +
                                                                    " w grę.",
                                                                    "Duch " +
                                                                    "prosto z " +
                                                                    "japońskich" +
                                                                    " koszarów. " +
                                                                    "Życie nie " +
                                                                    "jest miłe." +
                                                                    " " +
                                                                    "Zdetonuje " +
                                                                    "ładunek " +
                                                                    "wybuchowy " +
                                                                    "przy " +
                                                                    "pierwszym " +
                                                                    "zetknięciu" +
                                                                    ".",
                                                                    "Ten duch " +
                                                                    "wygrywał " +
                                                                    "dużo " +
                                                                    "mistrzostw" +
                                                                    " w skoku " +
                                                                    "o tyczce. " +
                                                                    "Teraz " +
                                                                    "zwerbowali" +
                                                                    " go do " +
                                                                    "armii. " +
                                                                    "Potrafi " +
                                                                    "przeskoczy" +
                                                                    "ć " +
                                                                    "pierwszą " +
                                                                    "napotkaną " +
                                                                    "roślinkę",
                                                                    "To duch " +
                                                                    "szaman. " +
                                                                    "Uzdrawia " +
                                                                    "duchy " +
                                                                    "znajdujące" +
                                                                    " się w " +
                                                                    "jego " +
                                                                    "okolicy",
                                                                    "Przecinwik" +
                                                                    ", który " +
                                                                    "jest w " +
                                                                    "stanie " +
                                                                    "ukraść " +
                                                                    "nasze " +
                                                                    "roślinki." +
                                                                    " " +
                                                                    "Niestety " +
                                                                    "nie ma na" +
                                                                    " niego " +
                                                                    "sposobu " +
                                                                    ":("}},
                                 missionObjectives[][] =
                                         new String[][][]{
                                                          new String[][]{
                                                                         new String[]{
                                                                                      "Tylko jeden duch może dostać "
                                                                                      +
                                                                                      "się do Królestwa",
                                                                                      "Wybuduj 3 kaktusy"},
                                                                         new String[]{
                                                                                      "Tylko jeden duch może dostać "
                                                                                      +
                                                                                      "się do Królestwa",
                                                                                      "Wybuduj Generatorek"},
                                                                         new String[]{
                                                                                      "Maksymalnie dwa duchy mogą przedostać "
                                                                                      +
                                                                                      "się do Królestwa",
                                                                                      "Wybuduj 2 blokowce"},
                                                                         new String[]{
                                                                                      "Tylko jeden duch może dostać "
                                                                                      +
                                                                                      "się do Królestwa",
                                                                                      "Zabij 3 przeciwników naraz przy pomocy miny",
                                                                                      "Uzyskaj co najmniej 200 kropli wody"},
                                                                         new String[]{
                                                                                      "Żaden duch nie może przedostać "
                                                                                      +
                                                                                      "się do Królestwa"},
                                                                         new String[]{
                                                                                      "Tylko jeden duch może dostać "
                                                                                      +
                                                                                      "się do Królestwa",
                                                                                      "Możesz stracić maksymalnie " +
                                                                                      "8 roślinek",
                                                                                      "Zjedz 5 duchow"},
                                                                         new String[]{
                                                                                      "Maksymalnie dwa duchy mogą " +
                                                                                      "przedostać się do Królestwa",
                                                                                      "Przepuść jednego przeciwnika",
                                                                                      "Zgromadź 300 kropli wody"},
                                                                         new String[]{
                                                                                      "Maksymalnie pięć duchów może "
                                                                                      +
                                                                                      "przedostać się do Królestwa",
                                                                                      "Zniszcz 6 duchów naraz przy " +
                                                                                      "pomocy granatu.",
                                                                                      "Zbuduj 5 roślinek generujących "
                                                                                      +
                                                                                      "wodę."},
                                                                         new String[]{
                                                                                      "Maksymalnie dziewięć duchów " +
                                                                                      "może przedostać się do Królest" +
                                                                                      "wa",
                                                                                      "Zniszcz 9 Widm",
                                                                                      "Możesz stracić maksymalnie 10 " +
                                                                                      "roślinek"},
                                                                         new String[]{
                                                                                      "Maksymalnie trzy duchy mogą przedostać "
                                                                                      +
                                                                                      "się do Królestwa"}},
                                                          new String[][]{
                                                                         new String[]{
                                                                                      "Tylko jeden duch może dostać "
                                                                                      +
                                                                                      "się do Królestwa",
                                                                                      "Możesz stracić maksymalnie " +
                                                                                      "6 roślinek",
                                                                                      "Zasadź 3 roślinki w 4 kolumnie"},
                                                                         new String[]{
                                                                                      "Maksymalnie cztery " +
                                                                                      "duchy mogą przedostać " +
                                                                                      "się do Królestwa",
                                                                                      "Zakop 5 dziur",
                                                                                      "Zbierz 250 kropli wody"},
                                                                         new String[]{
                                                                                      "Maksymalnie dwa duchy mogą " +
                                                                                      "przedostać się do Królestwa",
                                                                                      "Możesz maksymalnie zasadzić 3" +
                                                                                      " roślinki na 2 torze",
                                                                                      "Zdobądź 20 kropli wody przy " +
                                                                                      "pomocy jednego wybuchu"},
                                                                         new String[]{
                                                                                      "Maksymalnie trzy duchy mogą przedostać "
                                                                                      +
                                                                                      "się do Królestwa",
                                                                                      "Możesz stracić maksymalnie 12 " +
                                                                                      "roślinek",
                                                                                      "Zakop 4 dziury"},
                                                                         new String[]{
                                                                                      "Król i królowa muszą przeżyć"},
                                                                         new String[]{
                                                                                      "Maksymalnie dwa duchy mogą przedostać "
                                                                                      +
                                                                                      "się do Królestwa",
                                                                                      "Zniszcz 6 przeciwników naraz, " +
                                                                                      "za pomocą dmuchawca.",
                                                                                      "Wybuduj przynajmniej jedną " +
                                                                                      "roślinkę w 6 kolumnie"},
                                                                         new String[]{
                                                                                      "Żaden duch nie może przedostać "
                                                                                      +
                                                                                      "się do Królestwa",
                                                                                      "Nie pozwól wrogowi dojść do 3 " +
                                                                                      "kolumny",
                                                                                      "Zasadź 5 bloków"},
                                                                         new String[]{
                                                                                      "Żaden duch nie może przedostać " +
                                                                                      "się do Królestwa",
                                                                                      "Zgromadź 500 kropli wody",
                                                                                      "Maksymalnie 7 razy przeciwnik " +
                                                                                      "może przeskoczyć Twoją roślinkę"},
                                                                         new String[]{
                                                                                      "Maksymalnie cztery duchy mogą " +
                                                                                      "przedostać się do Królestwa",
                                                                                      "Zasadź 5 kaktusów Don Pedro.",
                                                                                      "Możesz stracić maksymalnie 25 " +
                                                                                      "roślinek"},
                                                                         new String[]{
                                                                                      "Maksymalnie dwa duchy mogą przedostać "
                                                                                      +
                                                                                      "się do Królestwa"}},
                                                          new String[][]{
                                                                         new String[]{
                                                                                      "Tylko jeden duch może dostać "
                                                                                      +
                                                                                      "się do Królestwa",
                                                                                      "Zasadź 10 roślinek na desce",
                                                                                      "Możesz maksymalnie zasadzić 3" +
                                                                                      " roślinki na 4 torze"},
                                                                         new String[]{
                                                                                      "Maksymalnie cztery " +
                                                                                      "duchy mogą przedostać " +
                                                                                      "się do Królestwa",
                                                                                      "Zasłoń 8 kałuż.",
                                                                                      "Zasadź 3 roślinki w 4 kolumnie"},
                                                                         new String[]{
                                                                                      "Maksymalnie dwa duchy mogą przedostać "
                                                                                      +
                                                                                      "się do Królestwa",
                                                                                      "Przepuść jednego przeciwnika",
                                                                                      "Zakryj wszystkie kałuże na planszy"},
                                                                         new String[]{
                                                                                      "Maksymalnie trzy duchy mogą " +
                                                                                      "przedostać się do Królestwa",
                                                                                      "Wstrzymaj 10 duchów",
                                                                                      "Zgromadź 600 kropli wody"},
                                                                         new String[]{
                                                                                      "Żaden duch nie może przedostać " +
                                                                                      "się do Królestwa",
                                                                                      "Wytrzymaj 3 minuty ataku"},
                                                                         new String[]{
                                                                                      "Maksymalnie dwa duchy mogą " +
                                                                                      "przedostać się do Królestwa",
                                                                                      "Nie strać więcej niż 18 roślinek",
                                                                                      "Zabij przy pomocy jednego " +
                                                                                      "wybuchu 4 duchy."},
                                                                         new String[]{
                                                                                      "Żaden duch nie może przedostać " +
                                                                                      "się do Królestwa",
                                                                                      "Zmień tor 20 duchom",
                                                                                      "Możesz zakryć maksymalnie 10 " +
                                                                                      "kałuż"},
                                                                         new String[]{
                                                                                      "Żaden duch nie może przedostać " +
                                                                                      "się do Królestwa",
                                                                                      "Zabij widmo przy pomocy wybuchu",
                                                                                      "Wypełnij roślinkami kolumnę 1" +
                                                                                      " i 2"},
                                                                         new String[]{
                                                                                      "Maksymalnie dziewięć " +
                                                                                      "duchów może przedostać " +
                                                                                      "się do Królestwa",
                                                                                      "Wyposaż 8 roślinek w tarcze",
                                                                                      "Zasłoń 7 kałuż"},
                                                                         new String[]{
                                                                                      "Maksymalnie trzy duchy mogą przedostać "
                                                                                      +
                                                                                      "się do Królestwa"}},
                                                          new String[][]{
                                                                         new String[]{
                                                                                      "Maksymalnie cztery duchy mogą przedostać "
                                                                                      +
                                                                                      "się do Królestwa",
                                                                                      "Uratuj króla i królową"},
                                                                         new String[]{
                                                                                      "Przetrwaj ostateczny atak!"}}},
                                 menuItems = new String[]{"Graj", "Info",
                                                          "Inne gry",
                                                          "Wyślij",
                                                          "Wyjście"},
                                 gameCodes = new String[]{"DIAMENT",
                                                          "RYBKA",
                                                          "RMAGICZNA",
                                                          "MISS",
                                                          "FURA",
                                                          "PYTON",
                                                          "WOJNA",
                                                          "TOTEM", "MODA",
                                                          "SUPER", "SMIERC",
                                                          "ZDRADA",
                                                          "PIARD", "RTG",
                                                          "XRTG", "WALKA",
                                                          "BRYK", "WUWU",
                                                          "PREZENT",
                                                          "OWOC", "ATAK",
                                                          "BOMBKI",
                                                          "WYSPA", "RZEKA",
                                                          "WODA", "CUKSY",
                                                          "SMOKI"},
                                 gameTitles = new String[]{"Diamenty", "Moja Rybka", "Magiczna Rybka",
                                                           "Miss Wapster", "Odpicuj Furę",
                                                           "Pyton Super Wąż", "Wojna Czołgów",
                                                           "Magiczny Totem", "Kreatorka Mody",
                                                           "Super Detektor", "Data Śmierci", "Zdrada",
                                                           "Piardofon", "Mobile RTG", "Strip RTG",
                                                           "Wojownicy", "Mobiściąga", "Wuwuzela",
                                                           "Prezentofon", "Owocowe Bąbelki",
                                                           "Zwierzaki Atakują", "Bombki Mikołaja",
                                                           "Diamenty Atlantydy", "Operacja Rzeka",
                                                           "Żywa Woda", "Diamenty 3: Cuksy",
                                                           "Dragon Defense"};
    /**
     * Lists each index from 0 to 26 exactly once, 27 values in all, matching the 27 entries of
     * gameCodes, gameTitles and gameDescriptions. Stepping through it and using each value as an
     * index therefore reorders those parallel arrays without skipping or repeating a game.
     * Position 0 holds 22, so the first step picks entry 22 of each array, and entry 0 comes up at
     * position 14. Adding or removing a game means changing all four arrays together and keeping
     * this one a full permutation of the valid indices.
     */
    public static final int[] gameOrder = new int[]{22, 20, 19, 23, 25, 26, 7, 6, 21,
                                                       3, 9, 2, 5, 1, 0, 4, 15, 14, 17, 12, 13, 8, 24, 10, 16, 11, 18};
    /**
     * Holds 27 blurbs in the same order as gameTitles, so entry i describes the game titled
     * gameTitles[i]; they are linked by position only. The same statement builds two label arrays.
     * The fourth main menu label is assembled at class initialisation from "Menu" upper-cased plus
     * " GŁÓWNE", giving "MENU GŁÓWNE". The last bonus label is "Powrót" upper-cased, giving
     * "POWRÓT". The other four bonus labels name extra drops, twice-as-fast regeneration, saving
     * the game state and an extra slot.
     */
    public static final String[] gameDescriptions =
                                         new String[]{
                                                      "Diamonds are men's best friends - w wolnym tłumaczeniu oznacza to: Człowieku ratuj się! Nigdy już nie przestaniesz grać! Diamenty to rozrywka ostateczna, prosta i niegłupia zarazem. Na czym to polega? Na tym do czego tak nie mogła zagonić Cie mama - układaniu! Tylko tyle i aż tyle! Przygotowaliśmy dla Ciebie dwa typy rozgrywki - normalny i... nienormalny czyli czasowy. Jeśli chcesz poznać je lepiej - zagraj!",
                                                      "Akwarium w Twoim telefonie! Gratulacje! Właśnie w spadku otrzymujesz niewielki staw, gdzie będziesz hodować rybki. To świetna zabawa - opiekuj się rybami, karm, urządzaj dla nich dno, a w wolnych chwilach - wędkuj :)",
                                                      "Wspaniały magiczny staw czeka na Twoje rozkazy. Tu wszystko możesz wyczarować, zaczarować, a na pewno nic nie może Cię ROZczarować! Pobierz grę i zobacz, że magia istnieje naprawdę. Tylko od Ciebie zależy jaki świat stworzysz. Ty tu czarujesz :)",
                                                      "Dziewczyny, to gra specjalnie dla nas! Przygarnij na komórkę swoją własną Miss, a potem towarzysz jej na każdym kroku życia - karm, chodź razem z nią na zakupy, szukaj pracy, doskonal umiejętności i wykonuj rozmaite zadania, dzięki którym Twoja Miss będzie lepsza!\nNOWOŚĆ! W najnowszej wersji gry możesz zagrać w sieci. Sprawdź jak wyglądają inne MISSki, wygrywaj konkursy piękności!",
                                                      "Co robić by dziewczęta smukłe i godziwie obdarzone przez naturę częściej patrzyły na Ciebie przychylnym wzrokiem? Odstaw kaszlaka na śmietnik i kopsnij się na wózek marzeń. Od dzisiaj tuning to Twoje drugie imię, a pierwsze - LANS!. Zostań władcą szos, pogromcą zakrętów i postrachem serpentyn! Oprócz tej gry NIC więcej do życia Ci nie potrzeba! Cały świat motoryzacji zamknęliśmy w tej jednej aplikacji!",
                                                      "Jest! Nareszcie powrócił. Po długim urlopie, który spędził w rodzimym Ssssiera Leone, urlopie dodajmy - nieudanym. Zagłodzony niemal na śmierć, zniesmaczony wrogim tubylczym przyjęciem. Twój Pyton. Super wąż. Jest tu z powrotem i znowu chce się bawić! Chce wpierniczać jabłka i ssssunąć wesoło po Twoim ogrodzie (czy go masz, czy nie masz). Przygarnij Pytona zupełnie za darmo. Zostaw te wszystkie nudne zajęcia i oddaj się prokrastynacji! (łac.: zabawa wężem)",
                                                      "Już teraz możemy powiedzieć to wprost - najwspanialsza gra roku 2011! Dajemy Ci coś, czego nie potrafi zapewnić rzekomo potężna ewolucja, dajemy Ci coś o czym każdy śni po nocach - zamieniamy Cię w CZOŁG! Pobierz grę, wystaw lufę, zakasaj gąsienice i rusz do wspaniałej walki pancernej o losy Europy i świata.",
                                                      "Prawie CZTERY TYSIĄCE PLN za uncję! Tak się przedstawia obecnie cena złota na rynkach. Chyba warto go trochę poszukać? W Magicznym Totemie na każdej planszy stoi złoty posążek - tytułowy Totem. Musisz go tylko zdobyć - ostrożnie, pomalutku usuwając niepotrzebne elementy z planszy. Pobierz za darmo Magiczny Totem, a jeszcze dziś wieczór będziesz OBRZYDLIWIE BOGATY...",
                                                      "Wejdź w kolorowy świat mody, pełen blichtru, błysku fleszów i sławy. Od dzisiaj wszystkie Twoje marzenia ciuchowe mogą się spełnić jak za dotknięciem czarodziejskiej różdżki! Możesz tworzyć dowolną ilość wyśnionych kreacji, na tysiące sposobów modyfikować każdą część ubioru, tworzyć dowolne makijaże, zmieniać opaleniznę modelek... A to dopiero początek! Wystawiaj swoje kreacje do rywalizacji z innymi kreatorkami, sprzedawaj swoje ciuchy i zarabiaj na tym kasę, rozmawiaj z graczami oraz zdobywaj TROFEA! Możliwości gry są praktycznie nieograniczone, więc już teraz rozpocznij swoją wielką przygodę z modą, a kto wie, może to właśnie Ty zostaniesz największą kreatorką mody XXI wieku?",
                                                      "Uwaga! BIP BIP BIP... TU SUPER-DETEKTOR. Wykryłem, że mnie potrzebujesz! SuperDetektor to aplikacja ostateczna. Zapomnij o tym, że telefon służył do dzwonienia. Teraz zamieniamy Twoją poczciwą komórę w przyzwoity kawał zaawansowanej technologii prosto z orbity. NASA się kłania, a CIA kapcie podaje. James Bond czeka w kolejce. Ty bądź pierwszy!",
                                                      "Upływa szybko życie, za dzień, za rok, za chwilę... No właśnie, kiedy dokładnie? Chyba każdy chciałby poznać tę najważniejszą (a niewątpliwie ostatnią) datę w swoim życiu. Czy trzeba iść do wróżki? A może do jasnowidza? Nic z tych rzeczy! Wypełnij ten wyjątkowy TEST ŚMIERCI. Nie ma obecnie lepszej metody by poznać odpowiedź na pytanie ile czasu Ci jeszcze zostało. Odpowiedz na kilkanaście specjalistycznych pytań i poznaj prawdę o SOBIE. Ona tu jest, musisz ją tylko odsłonić... Twoja DATA ŚMIERCI.",
                                                      "Zdrada to poważna sprawa, więc lepiej nie pozostawiać jej domysłom i poszlakom. Lepiej poradzić się specjalisty. Tak się przypadkowo składa, że mieliśmy doskonałego specjalistę od zdrady. Już nie mamy, bo zaszyliśmy go w specjalnej aplikacji. Pobierz ją teraz, za darmo, a specjalista przy pomocy zestawu specjalistycznych pytań bezbłędnie sprawdzi czy Twój partner to... ZDRAJCA!",
                                                      "Zabaw sie z Piardofonem! Dzięki naszej aplikacji zrobisz znajomym wspaniałe psikusy! Żarty, nie bedą może wyszukane ale za to śmieszne! A o to przecież chodzi! Piardofon wspaniale pierdzi, beka a czasem puści nawet pawia! Może to zrobić z ukrycia! Wystarczy, że ustawisz czas po jakim odtworzy wybrany dźwięk! Wystarczy teraz położyć telefon i czekać na efekty!\nNOWOŚĆ! Wprowadziliśmy możliwość wysyłania pierdzących MMSów! Aby wysłać komuś wybranego piarda, po prostu podaj jego numer! Będzie w szoku!",
                                                      "Rentgen w Twoim telefonie! Chcesz zabłysnąć w towarzystwie?! Już teraz zmień za DARMO swoją komórkę w Rentgen! Prześwietlaj swoich znajomych! Bedą wprost zszokowani! Dodaliśmy nowe super zdjęcia! Śruby w kolanie, pęknięte kości, czipy w głowie i wiele więcej! Sprawdź teraz, wspaniała zabawa i ubaw gwarantowane!",
                                                      "Zrób zdjęcie Strip Rentgenem i zobacz co znajomi noszą pod ubraniem ;). Już nic się nie ukryje przed Twoim wzrokiem! Pokaż znajomym, że wiesz, co ukrywają przed światłem ;D Będą zszokowani! Dodaliśmy \"filtry\" fotograficzne wykrywające broń, implanty, bieliznę i wiele innych. Wykorzystaj je i strzelaj odjechane fotosy! ;)",
                                                      "Wojownicy z Ulicy to gra oficjalnie zatwierdzona przez Ministerstwo Reedukacji jako najlepszy wentyl bezpieczeństwa. Gdy dostajesz szału bo nauczyciel, bo mama, bo kanar, bo kelner, bo cokolwiek - daj upust swoim emocjom w grze! Stwórz postać podobną do siebie, wyjdź na ulicę i zacznij naparzać innych. Ustawki nigdy nie były tak łatwe! Twój cel to wychować wojownika niezwyciężonego, przed którym drżą pylony Mostu Siekierkowskiego i silosy Zakładów Petrochemii Płock. Więc co? Koniec tej gadki, czas zakasać rękawy i obić komuś... przekonać kogoś do swoich racji!",
                                                      "Oddajemy w Twoje ręce potężne narzędzie oznaczające definitywny koniec Twoich bolączek z językiem polskim. Dzięki Mobiściądze będziesz mieć więcej czasu dla siebie. Aplikacja zapewnia Ci kompleksową wiedzę nie tylko z zakresu obowiązkowych książek (streszczenia!), ale również ich autorów (biografie), epok i motywów literackich. Pozostaje nam życzyć Ci samych pozytywnych ocen, oczywiście zdobytych dzięki Mobiściądze!",
                                                      "Dżambo! (afr.: cześć!) Jestem Twoją wuwuzelą. Przyjechałam prosto z RPA do braci z Polska. Będę służyć Ci dzień i noc, będę dawać jedyne niepowtarzalne wuwuzelowe dźwięki, najgłośniejsze na świecie! Noś mnie zawsze ze sobą, dmuchaj we mnie na meczach, urodzinach, stypach, w chwilach uniesień towarzyskich, albo po prostu zawsze!",
                                                      "Nareszcie koniec rozterek! Koniec z nieprzespanymi nocami, koniec z nadkwasotą, już dość! Nie musisz nigdy więcej zastanawiać się jaki prezent wybrać bliskim. Prezentofon to aplikacja wyposażona niemalże w sztuczną inteligencję, która za pomocą skomplikowanych równań zaproponuje idealnie skrojony prezent dla wybranej przez Ciebie osoby. Odpowiedz na kilka pytań dotyczących tego, kogo chcesz obdarować, a po chwili otrzymasz szczegółową propozycję.",
                                                      "Bąbelki od wielu lat cieszą ludzi i nigdy się nie nudzą. Czym nasza wersja różni się od innych tego typu gier? Po pierwsze - jest naprawdę KOLOROWA. Nie można oderwać wzroku! Po drugie - oferujemy Ci aż trzy tryby rozgrywki oraz wiele urozmaiceń, których nie znajdziesz u konkurencji - czaszki, supermoce, ranking... trofea! A po trzecie - nasza gra jest ZA DARMO! Tak, tak, to nie żart, to wszystko dzieje się naprawdę. Pobierz Bąbelki już teraz!",
                                                      "Już nie tylko zajączek jest wkurzony. Także skunks, królik, żółw i jeżyk oraz wiewióra mają ochotę przyfasolić niedźwiedziowi! Zwierzaki w lesie podnoszą głowy! Podnoszą, patrzą z tęsknotą w niebo i marzą o tym, żeby polecieć wysoko do góry, a potem spaść z impetem prosto na głowy cholernych, panoszących się wszędzie misiów. Pomóż zwierzakom osiągnąć spokój w lesie, a przy okazji zapewnij sobie bombową zabawę!",
                                                      "Specjalnie dla Was Święty Mikołaj przygotował niespodziankę i obiecał, że NIE BĘDZIE PREZENTÓW, dopóki mu nie pomożesz! Fajnie, co? Nie dość, że sprzątanie pokoju, że mycie okien, trzepanie dywanów, świąteczne zakupy, pomoc w kuchni, dekorowanie choinki, to jeszcze trzeba pomóc Dziadowi... Co jest do zrobienia? Porządki w bombkach! Na pewno będzie kolorowo, będzie świątecznie i... no po prostu BOMBASTYCZNIE! Pobierz grę i zacznij Święta!",
                                                      "Jedna z najlepszych gier dekady powraca w niesamowitej fabularnej odsłonie! Dzięki Twojej wyjątkowej zdolności do wyłuskiwania drogich kamieni masz okazję uczestniczyć w ściśle tajnej ekspedycji. Wraz z archeologiem Archi przemierzysz cały świat w poszukiwaniu fragmentów mapy wskazującej drogę do... zaginionej Atlandyty! Wielka przygoda czeka na Ciebie, wystarczy zainstalować grę :)",
                                                      "To chyba Nil... albo Amazonka! Nie wiadomo, gdzie są jej źródła, bo nikt tam jeszcze nie dotarł. Rzeka patrolowana jest przez przyjaznych Indian w swoich kanoe, które nazywają dla niepoznaki Apache, Black Hawk, Schleswig-Holstein... No i jesteś Ty, w środku swojego samolotu turystycznego PZL MUCHA przypadkiem wyposażonego w szybkostrzelne działka. Z jakiego powodu się tu znajdujesz? Też nie wiadomo. Jedno jest pewne - u celu czeka odpowiedź na te i inne pytania!",
                                                      "Żywa woda ma naprawdę niesamowite możliwości, postawi na nogi Twojego skostniałego Androida. Zobacz jak może zmienić się Twój telefon - jak za dotknięciem czarodziejskiej różdżki ekran rozbłyśnie się feerią barw i zacznie przyjemnie falować z każdym dotykiem, a od czasu do czasu spadną nań krople deszczu! Tylko z naszą aplikacją Twoje tapety zyskają nie trzeci, a czwarty wymiar - staną się cudownie animowane!",
                                                      "Chcemy byście mieli kolorowo! Dlatego zamieniamy Diamenty w jeszcze bardziej mieniące się przesłodkimi kolorami... Cuksy! Świstak tylko zawijał, za to Ty możesz przebierać, układać, wybuchać i znikać błyszczące pozłotkami słodkości! Sam się zdziwisz ile kolorów ma wyświetlacz Twojego telefonu :) Nie zwlekaj - Cukierkowe Diamenty chcą właśnie Ciebie!",
                                                      "Każdy dorosły i większość dzieci zna doskonale tę zasadę: jaja trzeba chronić. Szczególnie jeśli są one smocze. Niestety same smoki nie znają zasad (żadnych!) i musisz im nieco pomóc. W magicznej krainie pełnej potworów - fanów jajecznicy, znajduje się smocze gniazdo. Tylko dzięki Tobie ród smoków przetrwać może. Do roboty, medal Greenpeace za uratowanie gatunku czeka!="},
                                 mainMenuLabels = new String[]{
                                                               "OD NOWA",
                                                               "ZADANIA",
                                                               "DOPALACZE",
                                                               new StringBuffer().append("Menu".toUpperCase()).append(" GŁÓWNE").toString(),
                                                               "GRAJ DALEJ"},
                                 bonusLabels = new String[]{
                                                            "DODATKOWE KROPLE",
                                                            "2 x SZYBSZA REGENERACJA",
                                                            "ZAPIS STANU GRY",
                                                            "DODATKOWY SLOT",
                                                            "Powrót".toUpperCase()};
}
