/*
 * Fixed name lists: one combined team list, one list per domestic league and a list of countries.
 * Each list keeps its declared order. The same club can appear in more than one list, so names are
 * not unique across lists.
 */
package app.model;

import java.util.List;

/**
 * allTeams holds the 30 NBA names in the same order as nbaTeams, followed by 15 European clubs.
 * Six of those clubs also appear in league lists: Real Madrid, FC Barcelona and Baskonia in
 * liga_ACB_Teams, Olimpia Milano and Virtus Bologna in lbaTeams, and AS Monaco in proATeams.
 * liga_ACB_Teams, lbaTeams, proATeams and bundesligaTeams hold 18 names each, plkTeams 16 and
 * countries 24. proATeams carries the Betclic Elite clubs and bundesligaTeams the BBL clubs.
 */
public abstract class TeamLists {
    // All teams
    public static final List<String> allTeams = kotlin.collections.CollectionsKt.listOf(new String[]{
            "Boston Celtics", "Los Angeles Lakers", "Golden State Warriors",
            "Chicago Bulls", "San Antonio Spurs", "Miami Heat",
            "Detroit Pistons", "Philadelphia 76ers", "Milwaukee Bucks",
            "Houston Rockets", "Phoenix Suns", "Dallas Mavericks",
            "Denver Nuggets", "Oklahoma City Thunder", "New York Knicks",
            "Portland Trail Blazers", "Utah Jazz", "Indiana Pacers",
            "Cleveland Cavaliers", "Toronto Raptors", "Atlanta Hawks",
            "Orlando Magic", "Sacramento Kings", "Memphis Grizzlies",
            "New Orleans Pelicans", "Minnesota Timberwolves", "Los Angeles Clippers",
            "Brooklyn Nets", "Charlotte Hornets", "Washington Wizards",
            "Real Madrid", "FC Barcelona", "Olympiacos",
            "Panathinaikos", "CSKA Moscow", "Maccabi Tel Aviv",
            "Olimpia Milano", "Virtus Bologna", "AS Monaco",
            "Fenerbahce", "Anadolu Efes", "Zalgiris Kaunas",
            "Partizan Belgrade", "Red Star Belgrade", "Baskonia"
    });

    // NBA teams
    public static final List<String> nbaTeams = kotlin.collections.CollectionsKt.listOf(new String[]{
            "Boston Celtics", "Los Angeles Lakers", "Golden State Warriors",
            "Chicago Bulls", "San Antonio Spurs", "Miami Heat",
            "Detroit Pistons", "Philadelphia 76ers", "Milwaukee Bucks",
            "Houston Rockets", "Phoenix Suns", "Dallas Mavericks",
            "Denver Nuggets", "Oklahoma City Thunder", "New York Knicks",
            "Portland Trail Blazers", "Utah Jazz", "Indiana Pacers",
            "Cleveland Cavaliers", "Toronto Raptors", "Atlanta Hawks",
            "Orlando Magic", "Sacramento Kings", "Memphis Grizzlies",
            "New Orleans Pelicans", "Minnesota Timberwolves", "Los Angeles Clippers",
            "Brooklyn Nets", "Charlotte Hornets", "Washington Wizards"
    });

    // Liga ACB teams
    public static final List<String> liga_ACB_Teams = kotlin.collections.CollectionsKt.listOf(new String[]{
            "Real Madrid", "FC Barcelona", "Baskonia",
            "Valencia Basket", "Unicaja Malaga", "Joventut Badalona",
            "Gran Canaria", "UCAM Murcia", "Rio Breogan",
            "Casademont Zaragoza", "Lenovo Tenerife", "Bilbao Basket",
            "Coviran Granada", "Basquet Girona", "Hiopos Lleida",
            "MoraBanc Andorra", "Surne Bilbao", "Leyma Coruna"
    });

    // LBA teams
    public static final List<String> lbaTeams = kotlin.collections.CollectionsKt.listOf(new String[]{
            "Olimpia Milano", "Virtus Bologna", "Reyer Venezia",
            "Fortitudo Bologna", "Pallacanestro Trieste", "Dinamo Sassari",
            "Brindisi", "Trento", "Tortona", "Napoli Basket",
            "Cremona", "Varese", "Treviso", "Cantu", "Brescia",
            "Scafati", "Trapani Shark", "Pistoia Basket"
    });

    // Betclic Elite teams
    public static final List<String> proATeams = kotlin.collections.CollectionsKt.listOf(new String[]{
            "AS Monaco", "Paris Basketball", "ASVEL Villeurbanne",
            "Le Mans Sarthe", "SIG Strasbourg", "Cholet Basket",
            "JL Bourg", "Chalon-sur-Saone", "Nanterre 92",
            "Limoges CSP", "Dijon", "Boulazac",
            "Gravelines-Dunkerque", "Roanne", "Nancy",
            "Saint-Quentin", "Blois", "Poitiers"
    });

    // BBL teams
    public static final List<String> bundesligaTeams = kotlin.collections.CollectionsKt.listOf(new String[]{
            "FC Bayern Munich", "Alba Berlin", "ratiopharm Ulm",
            "MHP Riesen Ludwigsburg", "Bayer Giants Leverkusen", "EWE Baskets Oldenburg",
            "Brose Bamberg", "BG Gottingen", "Hamburg Towers",
            "Wurzburg Baskets", "Rostock Seawolves", "Niners Chemnitz",
            "Telekom Baskets Bonn", "Crailsheim Merlins", "Basketball Lowen Braunschweig",
            "Science City Jena", "Syntainics MBC", "Heidelberg"
    });

    // PLK teams
    public static final List<String> plkTeams = kotlin.collections.CollectionsKt.listOf(new String[]{
            "Slask Wroclaw", "Stal Ostrow Wielkopolski", "King Szczecin",
            "Anwil Wloclawek", "Zastal Zielona Gora", "Trefl Sopot",
            "Legia Warszawa", "Start Lublin", "Gdynia Basket",
            "Enea Zastal BC", "Twarde Pierniki Torun", "Czarni Slupsk",
            "GTK Gliwice", "Sokol Lancut", "MKS Dabrowa Gornicza",
            "Polski Cukier Torun"
    });

    // Countries
    public static final List<String> countries = kotlin.collections.CollectionsKt.listOf(new String[]{
            "Spain", "Serbia", "France", "Germany", "Slovenia", "Lithuania",
            "Greece", "Italy", "Croatia", "Latvia", "Poland", "Czech Republic",
            "Montenegro", "Georgia", "Turkey", "Israel", "Finland", "Belgium",
            "Ukraine", "Netherlands", "Great Britain", "Switzerland",
            "Bosnia and Herzegovina", "North Macedonia"
    });
}
