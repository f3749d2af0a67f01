/*
 * Fills a language string table at construction: each numeric key goes through StringDecryptor, or
 * three keys through MultiKeyStringDecryptor, and the returned text is stored in an inherited
 * stringValue field in call order.
 */
package app.ads;

/**
 * Every value is computed eagerly in the constructor, so building an instance runs all the decrypt
 * calls, including those whose results are dropped, and an exception from any one of them aborts
 * construction.
 */
public class StringTable extends EncryptedStringTable {

    /**
     * The implicit super() runs first, so the assignments below replace whatever
     * EncryptedStringTable put in stringValue01 through stringValue82; higher-numbered fields,
     * such as stringValue116 read by DrawerFragment, are not touched here and keep the
     * superclass's values.
     */
    public StringTable() {
        // Decodes this table's strings into the inherited fields; some decoded values are not kept.
        StringDecryptor.decrypt(-223760336021497L);
        // Fields are assigned in ascending number, stringValue01 through stringValue82, each
        // exactly once; reusing a field name in a new call would silently overwrite the earlier
        // value.
        stringValue01 = StringDecryptor.decrypt(-223863415236601L);
        StringDecryptor.decrypt(-223979379353593L);
        StringDecryptor.decrypt(-224091048503289L);
        StringDecryptor.decrypt(-224207012620281L);
        stringValue02 = StringDecryptor.decrypt(-224241372358649L);
        stringValue03 = StringDecryptor.decrypt(-224318681769977L);
        stringValue04 = StringDecryptor.decrypt(-224395991181305L);
        stringValue05 = StringDecryptor.decrypt(-224705228826617L);
        stringValue06 = StringDecryptor.decrypt(-224872732551161L);
        stringValue07 = StringDecryptor.decrypt(-225001581570041L);
        stringValue08 = StringDecryptor.decrypt(-225096070850553L);
        stringValue09 = StringDecryptor.decrypt(-225216329934841L);
        stringValue10 = StringDecryptor.decrypt(-225516977645561L);
        stringValue11 = StringDecryptor.decrypt(-225594287056889L);
        // This entry is built from three keys by MultiKeyStringDecryptor instead of one, and its
        // result is stored the same way as the single-key values.
        stringValue12 = MultiKeyStringDecryptor.decrypt(-225675891435513L, -225723136075769L, -225985129080825L);
        StringDecryptor.decrypt(-226049553590265L);
        stringValue13 = StringDecryptor.decrypt(-226122568034297L);
        stringValue14 = StringDecryptor.decrypt(-226186992543737L);
        stringValue15 = StringDecryptor.decrypt(-226255712020473L);
        stringValue16 = StringDecryptor.decrypt(-226895662147577L);
        stringValue17 = StringDecryptor.decrypt(-226981561493497L);
        stringValue18 = StringDecryptor.decrypt(-227045986002937L);
        stringValue19 = StringDecryptor.decrypt(-227110410512377L);
        stringValue20 = StringDecryptor.decrypt(-227179129989113L);
        stringValue21 = StringDecryptor.decrypt(-227209194760185L);
        stringValue22 = StringDecryptor.decrypt(-227256439400441L);
        StringDecryptor.decrypt(-227385288419321L);
        stringValue23 = StringDecryptor.decrypt(-227475482732537L);
        stringValue24 = StringDecryptor.decrypt(-227591446849529L);
        stringValue25 = StringDecryptor.decrypt(-227728885803001L);
        stringValue26 = StringDecryptor.decrypt(-227767540508665L);
        stringValue27 = StringDecryptor.decrypt(-227844849919993L);
        stringValue28 = StringDecryptor.decrypt(-227956519069689L);
        stringValue29 = StringDecryptor.decrypt(-227999468742649L);
        StringDecryptor.decrypt(-228059598284793L);
        stringValue30 = StringDecryptor.decrypt(-228192742270969L);
        stringValue31 = StringDecryptor.decrypt(-228295821486073L);
        stringValue32 = StringDecryptor.decrypt(-228411785603065L);
        stringValue33 = StringDecryptor.decrypt(-228471915145209L);
        stringValue34 = StringDecryptor.decrypt(-228605059131385L);
        StringDecryptor.decrypt(-228669483640825L);
        stringValue35 = StringDecryptor.decrypt(-228785447757817L);
        stringValue36 = StringDecryptor.decrypt(-228875642071033L);
        stringValue37 = StringDecryptor.decrypt(-228944361547769L);
        stringValue38 = StringDecryptor.decrypt(-228974426318841L);
        stringValue39 = StringDecryptor.decrypt(-229116160239609L);
        stringValue40 = StringDecryptor.decrypt(-229189174683641L);
        stringValue41 = StringDecryptor.decrypt(-229275074029561L);
        stringValue42 = StringDecryptor.decrypt(-229369563310073L);
        stringValue43 = StringDecryptor.decrypt(-229416807950329L);
        stringValue44 = StringDecryptor.decrypt(-229674505988089L);
        stringValue45 = StringDecryptor.decrypt(-229717455661049L);
        stringValue46 = StringDecryptor.decrypt(-229824829843449L);
        stringValue47 = StringDecryptor.decrypt(-229867779516409L);
        stringValue48 = StringDecryptor.decrypt(-230026693306361L);
        // This call starts a run of fourteen whose results are all discarded, lying between the
        // stringValue48 and stringValue49 assignments.
        StringDecryptor.decrypt(-230288686311417L);
        StringDecryptor.decrypt(-230335930951673L);
        StringDecryptor.decrypt(-230383175591929L);
        StringDecryptor.decrypt(-230421830297593L);
        StringDecryptor.decrypt(-230464779970553L);
        StringDecryptor.decrypt(-230499139708921L);
        StringDecryptor.decrypt(-230550679316473L);
        StringDecryptor.decrypt(-230602218924025L);
        StringDecryptor.decrypt(-230649463564281L);
        StringDecryptor.decrypt(-230696708204537L);
        StringDecryptor.decrypt(-230739657877497L);
        StringDecryptor.decrypt(-230778312583161L);
        StringDecryptor.decrypt(-230799787419641L);
        StringDecryptor.decrypt(-230889981732857L);
        stringValue49 = StringDecryptor.decrypt(-230988765980665L);
        stringValue50 = StringDecryptor.decrypt(-231259348920313L);
        stringValue51 = StringDecryptor.decrypt(-231418262710265L);
        stringValue52 = StringDecryptor.decrypt(-231474097285113L);
        stringValue53 = StringDecryptor.decrypt(-231568586565625L);
        stringValue54 = StringDecryptor.decrypt(-231602946303993L);
        stringValue55 = StringDecryptor.decrypt(-231633011075065L);
        stringValue56 = StringDecryptor.decrypt(-231710320486393L);
        stringValue57 = StringDecryptor.decrypt(-231783334930425L);
        stringValue58 = StringDecryptor.decrypt(-231895004080121L);
        stringValue59 = StringDecryptor.decrypt(-232028148066297L);
        // Seven more discarded calls come after stringValue59 and before stringValue60 is
        // assigned.
        StringDecryptor.decrypt(-232118342379513L);
        StringDecryptor.decrypt(-232208536692729L);
        StringDecryptor.decrypt(-232444759894009L);
        StringDecryptor.decrypt(-232715342833657L);
        StringDecryptor.decrypt(-232809832114169L);
        StringDecryptor.decrypt(-232887141525497L);
        StringDecryptor.decrypt(-233196379170809L);
        stringValue60 = StringDecryptor.decrypt(-233273688582137L);
        stringValue61 = StringDecryptor.decrypt(-233320933222393L);
        // Second three-key entry; as with the others, the three keys are passed in the order
        // listed.
        stringValue62 = MultiKeyStringDecryptor.decrypt(-233389652699129L, -233432602372089L, -233544271521785L);
        stringValue63 = StringDecryptor.decrypt(-233651645704185L);
        // Four discarded calls separate stringValue63 from stringValue64.
        StringDecryptor.decrypt(-233711775246329L);
        StringDecryptor.decrypt(-233806264526841L);
        StringDecryptor.decrypt(-233913638709241L);
        StringDecryptor.decrypt(-233990948120569L);
        stringValue64 = StringDecryptor.decrypt(-234085437401081L);
        stringValue65 = StringDecryptor.decrypt(-234755452299257L);
        stringValue66 = StringDecryptor.decrypt(-234845646612473L);
        stringValue67 = StringDecryptor.decrypt(-234953020794873L);
        stringValue68 = StringDecryptor.decrypt(-235068984911865L);
        StringDecryptor.decrypt(-235167769159673L);
        stringValue69 = StringDecryptor.decrypt(-235416877262841L);
        stringValue70 = StringDecryptor.decrypt(-235464121903097L);
        stringValue71 = StringDecryptor.decrypt(-235528546412537L);
        stringValue72 = StringDecryptor.decrypt(-235575791052793L);
        // stringValue73 and stringValue74 both come from the three-key decryptor, one after the
        // other.
        stringValue73 = MultiKeyStringDecryptor.decrypt(-235597265889273L, -235623035693049L, -235700345104377L);
        stringValue74 = MultiKeyStringDecryptor.decrypt(-235885028698105L, -236357475100665L, -236456259348473L);
        stringValue75 = StringDecryptor.decrypt(-236606583203833L);
        stringValue76 = StringDecryptor.decrypt(-237444101826553L);
        stringValue77 = StringDecryptor.decrypt(-237538591107065L);
        stringValue78 = StringDecryptor.decrypt(-237637375354873L);
        StringDecryptor.decrypt(-238247260710905L);
        stringValue79 = StringDecryptor.decrypt(-238354634893305L);
        stringValue80 = StringDecryptor.decrypt(-238466304043001L);
        // Last three-key entry; stringValue82 just below is the highest-numbered field this table
        // assigns.
        stringValue81 = MultiKeyStringDecryptor.decrypt(-238629512800249L, -238771246721017L, -239046124627961L);
        stringValue82 = StringDecryptor.decrypt(-239222218287097L);
        // The final call's result is discarded, so stringValue82 remains the last value set by
        // this constructor.
        StringDecryptor.decrypt(-239252283058169L);
    }
}
