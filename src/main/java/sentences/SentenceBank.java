/*
 * Holds the game's sentences in one public map from level number to an array of entries, filled
 * once in the constructor with five entries per level. Each entry packs a German sentence and its
 * translations into one string joined by "#####". Splitting on that separator yields six parts:
 * index 0 is German, index 1 English and index 3 Russian, as the tests read them. Callers split
 * entries themselves, and nothing here checks the format. A separator typed wrongly in one entry
 * shifts every later part of that entry.
 */
package sentences;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's sentences by level (1 to 4, growing harder). Each entry is
 * "German#####English#####Serbian#####Russian#####Ukrainian#####Turkish"; the translations follow
 * the order of the languages menu.
 */
public class SentenceBank {

    /**
     * Keys are 1 to 4, and each value holds five entries. A key outside that range gives null from
     * get. Every new SentenceBank builds its own HashMap, so changes to one instance stay out of
     * the others, and callers may replace or add levels since the map is public.
     */
    public Map<Integer, String[]> sentencesByLevel = new HashMap<>();

    /**
     * All filling happens here, so the map is complete once the constructor returns and nothing is
     * loaded later. Entry order within a level matters to the tests, which find an entry's
     * translation by its position in the array.
     */
    public SentenceBank() {

        // Level 1 holds short single-clause sentences. The game splits the German part on spaces
        // into word buttons, so punctuation stays on the last word, as in "Kaffee." or "Bahnhof?".
        // The five entries per level are what the main page counts as 0/5 up to 5/5.
        sentencesByLevel.put(1, new String[]{
                "Ich trinke gern Kaffee.#####I like to drink coffee.#####Volim da pijem kafu.#####Я люблю пить кофе.#####Я люблю пити каву.#####Kahve içmeyi severim.",
                "Das Wetter ist heute schön.#####The weather is nice today.#####Vreme je danas lepo.#####Сегодня хорошая погода.#####Сьогодні гарна погода.#####Bugün hava güzel.",
                "Wir wohnen in Berlin.#####We live in Berlin.#####Živimo u Berlinu.#####Мы живём в Берлине.#####Ми живемо в Берліні.#####Berlin'de yaşıyoruz.",
                "Mein Bruder spielt Fußball.#####My brother plays football.#####Moj brat igra fudbal.#####Мой брат играет в футбол.#####Мій брат грає у футбол.#####Erkek kardeşim futbol oynuyor.",
                "Wo ist der Bahnhof?#####Where is the train station?#####Gde je železnička stanica?#####Где вокзал?#####Де вокзал?#####Tren istasyonu nerede?"
        });

        // Level 2 holds longer sentences. A question mark still rides on its word, so "geben?" is
        // one button and has to be placed with it.
        sentencesByLevel.put(2, new String[]{
                "Am Wochenende besuchen wir unsere Großeltern.#####At the weekend we visit our grandparents.#####Vikendom posećujemo babu i dedu.#####По выходным мы навещаем бабушку и дедушку.#####На вихідних ми відвідуємо бабусю й дідуся.#####Hafta sonları büyükannemizle büyükbabamızı ziyaret ediyoruz.",
                "Kannst du mir bitte das Salz geben?#####Can you pass me the salt, please?#####Možeš li mi, molim te, dodati so?#####Можешь, пожалуйста, передать мне соль?#####Можеш, будь ласка, передати мені сіль?#####Bana tuzu uzatabilir misin lütfen?",
                "Der Zug fährt um acht Uhr ab.#####The train leaves at eight o'clock.#####Voz polazi u osam sati.#####Поезд отправляется в восемь часов.#####Потяг відправляється о восьмій годині.#####Tren saat sekizde kalkıyor.",
                "Meine Schwester lernt seit zwei Jahren Spanisch.#####My sister has been learning Spanish for two years.#####Moja sestra uči španski već dve godine.#####Моя сестра учит испанский уже два года.#####Моя сестра вивчає іспанську вже два роки.#####Kız kardeşim iki yıldır İspanyolca öğreniyor.",
                "Nach dem Essen gehen wir spazieren.#####After the meal we go for a walk.#####Posle jela idemo u šetnju.#####После еды мы идём гулять.#####Після їжі ми йдемо гуляти.#####Yemekten sonra yürüyüşe çıkıyoruz."
        });

        // Level 3 brings subordinate clauses. Commas stay attached to the word before them, so
        // "glaube," or "regnet," is a single button, and the comma must be placed with it.
        sentencesByLevel.put(3, new String[]{
                "Ich glaube, dass er morgen nicht kommen kann.#####I think that he can't come tomorrow.#####Mislim da on sutra ne može da dođe.#####Я думаю, что он не сможет прийти завтра.#####Я думаю, що він не зможе прийти завтра.#####Sanırım yarın gelemeyecek.",
                "Wenn es regnet, bleiben wir lieber zu Hause.#####When it rains, we would rather stay at home.#####Kad pada kiša, radije ostajemo kod kuće.#####Когда идёт дождь, мы предпочитаем оставаться дома.#####Коли йде дощ, ми воліємо залишатися вдома.#####Yağmur yağınca evde kalmayı tercih ediyoruz.",
                "Ich weiß nicht, ob der Laden heute geöffnet ist.#####I don't know whether the shop is open today.#####Ne znam da li je prodavnica danas otvorena.#####Я не знаю, открыт ли магазин сегодня.#####Я не знаю, чи відкритий магазин сьогодні.#####Dükkânın bugün açık olup olmadığını bilmiyorum.",
                "Obwohl Anna müde war, arbeitete sie bis spät in die Nacht.#####Although Anna was tired, she worked late into the night.#####Iako je Ana bila umorna, radila je do kasno u noć.#####Хотя Анна устала, она работала до поздней ночи.#####Хоча Анна була втомлена, вона працювала до пізньої ночі.#####Anna yorgun olmasına rağmen gece geç saatlere kadar çalıştı.",
                "Wir haben uns entschieden, im Sommer nach Italien zu fahren.#####We have decided to go to Italy in the summer.#####Odlučili smo da leti otputujemo u Italiju.#####Мы решили летом поехать в Италию.#####Ми вирішили влітку поїхати до Італії.#####Yazın İtalya'ya gitmeye karar verdik."
        });

        // Level 4 has the longest sentences, up to 17 words for the flight sentence. GameTest
        // expects a wrong word to add at least 50000 / words.length to the timer progress. With
        // integer division that is 2941 here, against 10000 for a five-word sentence, so mistakes
        // cost less time in long sentences.
        sentencesByLevel.put(4, new String[]{
                "Nachdem die Kinder den ganzen Tag gewandert waren, freuten sie sich auf ein warmes Abendessen.#####After the children had hiked all day, they looked forward to a warm dinner.#####Pošto su deca ceo dan pešačila, radovala su se toploj večeri.#####После того как дети весь день ходили в поход, они с нетерпением ждали горячего ужина.#####Після того як діти цілий день ходили в похід, вони з нетерпінням чекали на теплу вечерю.#####Çocuklar bütün gün yürüyüş yaptıktan sonra sıcak bir akşam yemeğini dört gözle bekliyordu.",
                "Der Arzt sagte, ich solle weniger Zucker essen und öfter spazieren gehen.#####The doctor said I should eat less sugar and go for walks more often.#####Lekar je rekao da treba da jedem manje šećera i da češće šetam.#####Врач сказал, что мне следует есть меньше сахара и чаще гулять.#####Лікар сказав, що мені слід їсти менше цукру й частіше гуляти.#####Doktor daha az şeker yemem ve daha sık yürüyüş yapmam gerektiğini söyledi.",
                "Falls du morgen Zeit hast, könnten wir gemeinsam das neue Museum in der Altstadt besuchen.#####If you have time tomorrow, we could visit the new museum in the old town together.#####Ako sutra imaš vremena, mogli bismo zajedno da posetimo novi muzej u starom gradu.#####Если завтра у тебя будет время, мы могли бы вместе сходить в новый музей в старом городе.#####Якщо завтра в тебе буде час, ми могли б разом відвідати новий музей у старому місті.#####Yarın vaktin olursa eski şehirdeki yeni müzeyi birlikte ziyaret edebiliriz.",
                "Obwohl der Flug wegen des schlechten Wetters mehrere Stunden Verspätung hatte, kamen alle Gäste pünktlich zur Hochzeit.#####Although the flight was several hours late because of the bad weather, all the guests arrived at the wedding on time.#####Iako je let zbog lošeg vremena kasnio nekoliko sati, svi gosti su na vreme stigli na venčanje.#####Хотя из-за плохой погоды рейс задержался на несколько часов, все гости вовремя прибыли на свадьбу.#####Хоча через погану погоду рейс затримався на кілька годин, усі гості вчасно прибули на весілля.#####Uçuş kötü hava yüzünden birkaç saat rötar yapmasına rağmen bütün misafirler düğüne zamanında geldi.",
                "Seitdem meine Familie umgezogen ist, fahre ich jeden Morgen mit dem Fahrrad zur Arbeit.#####Since my family moved, I have been cycling to work every morning.#####Otkako se moja porodica preselila, svakog jutra idem biciklom na posao.#####С тех пор как моя семья переехала, я каждое утро езжу на работу на велосипеде.#####Відколи моя родина переїхала, я щоранку їжджу на роботу велосипедом.#####Ailem taşındığından beri her sabah işe bisikletle gidiyorum."
        });

    }
}
